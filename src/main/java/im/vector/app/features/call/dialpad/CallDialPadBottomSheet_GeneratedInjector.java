package im.vector.app.features.call.dialpad;

/**
 * Implemented by the fragment component: fills a CallDialPadBottomSheet's injected fields.
 */
public interface CallDialPadBottomSheet_GeneratedInjector {
  void injectCallDialPadBottomSheet(CallDialPadBottomSheet callDialPadBottomSheet);
}
