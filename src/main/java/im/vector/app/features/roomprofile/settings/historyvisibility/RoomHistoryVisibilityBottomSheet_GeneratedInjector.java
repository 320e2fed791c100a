package im.vector.app.features.roomprofile.settings.historyvisibility;

/**
 * Implemented by its Hilt component: fills a RoomHistoryVisibilityBottomSheet's injected fields.
 */
public interface RoomHistoryVisibilityBottomSheet_GeneratedInjector {
  void injectRoomHistoryVisibilityBottomSheet(
      RoomHistoryVisibilityBottomSheet roomHistoryVisibilityBottomSheet);
}
