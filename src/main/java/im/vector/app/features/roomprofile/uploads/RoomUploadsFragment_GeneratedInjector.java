package im.vector.app.features.roomprofile.uploads;

/**
 * Implemented by its Hilt component: fills a RoomUploadsFragment's injected fields.
 */
public interface RoomUploadsFragment_GeneratedInjector {
  void injectRoomUploadsFragment(RoomUploadsFragment roomUploadsFragment);
}
