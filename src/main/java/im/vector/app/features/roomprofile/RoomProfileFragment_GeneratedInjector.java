package im.vector.app.features.roomprofile;

/**
 * Implemented by its Hilt component: fills a RoomProfileFragment's injected fields.
 */
public interface RoomProfileFragment_GeneratedInjector {
  void injectRoomProfileFragment(RoomProfileFragment roomProfileFragment);
}
