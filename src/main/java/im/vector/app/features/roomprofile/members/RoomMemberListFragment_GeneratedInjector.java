package im.vector.app.features.roomprofile.members;

/**
 * Implemented by its Hilt component: fills a RoomMemberListFragment's injected fields.
 */
public interface RoomMemberListFragment_GeneratedInjector {
  void injectRoomMemberListFragment(RoomMemberListFragment roomMemberListFragment);
}
