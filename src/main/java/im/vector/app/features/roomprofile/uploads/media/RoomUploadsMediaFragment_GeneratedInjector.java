package im.vector.app.features.roomprofile.uploads.media;

/**
 * Implemented by its Hilt component: fills a RoomUploadsMediaFragment's injected fields.
 */
public interface RoomUploadsMediaFragment_GeneratedInjector {
  void injectRoomUploadsMediaFragment(RoomUploadsMediaFragment roomUploadsMediaFragment);
}
