package im.vector.app.features.spaces.share;

/**
 * Implemented by its Hilt component: fills a ShareSpaceBottomSheet's injected fields.
 */
public interface ShareSpaceBottomSheet_GeneratedInjector {
  void injectShareSpaceBottomSheet(ShareSpaceBottomSheet shareSpaceBottomSheet);
}
