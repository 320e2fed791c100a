package im.vector.app.features.invite;

/**
 * Implemented by its Hilt component: fills a InviteUsersToRoomActivity's injected fields.
 */
public interface InviteUsersToRoomActivity_GeneratedInjector {
  void injectInviteUsersToRoomActivity(InviteUsersToRoomActivity inviteUsersToRoomActivity);
}
