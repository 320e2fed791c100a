package im.vector.app.features.roomprofile.permissions;

/**
 * Implemented by its Hilt component: fills a RoomPermissionsFragment's injected fields.
 */
public interface RoomPermissionsFragment_GeneratedInjector {
  void injectRoomPermissionsFragment(RoomPermissionsFragment roomPermissionsFragment);
}
