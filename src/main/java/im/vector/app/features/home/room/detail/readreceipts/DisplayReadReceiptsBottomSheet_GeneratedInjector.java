package im.vector.app.features.home.room.detail.readreceipts;

/**
 * Implemented by the fragment component: fills a DisplayReadReceiptsBottomSheet's injected fields.
 */
public interface DisplayReadReceiptsBottomSheet_GeneratedInjector {
  void injectDisplayReadReceiptsBottomSheet(DisplayReadReceiptsBottomSheet displayReadReceiptsBottomSheet);
}
