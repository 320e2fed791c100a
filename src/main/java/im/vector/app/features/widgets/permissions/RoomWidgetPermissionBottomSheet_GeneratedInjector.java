package im.vector.app.features.widgets.permissions;

/**
 * Implemented by its Hilt component: fills a RoomWidgetPermissionBottomSheet's injected fields.
 */
public interface RoomWidgetPermissionBottomSheet_GeneratedInjector {
  void injectRoomWidgetPermissionBottomSheet(RoomWidgetPermissionBottomSheet roomWidgetPermissionBottomSheet);
}
