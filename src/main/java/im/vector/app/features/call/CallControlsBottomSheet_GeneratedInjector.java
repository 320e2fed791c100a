package im.vector.app.features.call;

/**
 * Implemented by its Hilt component: fills a CallControlsBottomSheet's injected fields.
 */
public interface CallControlsBottomSheet_GeneratedInjector {
  void injectCallControlsBottomSheet(CallControlsBottomSheet callControlsBottomSheet);
}
