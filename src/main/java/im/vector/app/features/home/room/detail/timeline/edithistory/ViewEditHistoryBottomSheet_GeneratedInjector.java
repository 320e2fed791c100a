package im.vector.app.features.home.room.detail.timeline.edithistory;

/**
 * Implemented by its Hilt component: fills a ViewEditHistoryBottomSheet's injected fields.
 */
public interface ViewEditHistoryBottomSheet_GeneratedInjector {
  void injectViewEditHistoryBottomSheet(ViewEditHistoryBottomSheet viewEditHistoryBottomSheet);
}
