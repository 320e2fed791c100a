package im.vector.app.features.roommemberprofile;

/**
 * Implemented by its Hilt component: fills a RoomMemberProfileActivity's injected fields.
 */
public interface RoomMemberProfileActivity_GeneratedInjector {
  void injectRoomMemberProfileActivity(RoomMemberProfileActivity roomMemberProfileActivity);
}
