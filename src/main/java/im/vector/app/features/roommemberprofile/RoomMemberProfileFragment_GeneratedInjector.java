package im.vector.app.features.roommemberprofile;

/**
 * Implemented by its Hilt component: fills a RoomMemberProfileFragment's injected fields.
 */
public interface RoomMemberProfileFragment_GeneratedInjector {
  void injectRoomMemberProfileFragment(RoomMemberProfileFragment roomMemberProfileFragment);
}
