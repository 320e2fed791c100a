package im.vector.app.features.roomprofile.banned;

/**
 * Implemented by its Hilt component: fills a RoomBannedMemberListFragment's injected fields.
 */
public interface RoomBannedMemberListFragment_GeneratedInjector {
  void injectRoomBannedMemberListFragment(RoomBannedMemberListFragment roomBannedMemberListFragment);
}
