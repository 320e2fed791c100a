package im.vector.app.features.roomprofile.uploads.files;

/**
 * Implemented by its Hilt component: fills a RoomUploadsFilesFragment's injected fields.
 */
public interface RoomUploadsFilesFragment_GeneratedInjector {
  void injectRoomUploadsFilesFragment(RoomUploadsFilesFragment roomUploadsFilesFragment);
}
