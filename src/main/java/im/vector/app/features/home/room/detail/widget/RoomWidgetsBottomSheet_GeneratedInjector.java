package im.vector.app.features.home.room.detail.widget;

/**
 * Implemented by its Hilt component: fills a RoomWidgetsBottomSheet's injected fields.
 */
public interface RoomWidgetsBottomSheet_GeneratedInjector {
  void injectRoomWidgetsBottomSheet(RoomWidgetsBottomSheet roomWidgetsBottomSheet);
}
