package im.vector.app.features.home.room.list;

/**
 * The fragment component is cast to this type, and the call fills the room list's injected members.
 */
public interface RoomListFragment_GeneratedInjector {
  void injectRoomListFragment(RoomListFragment roomListFragment);
}
