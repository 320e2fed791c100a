package im.vector.app.features.roomprofile.settings.joinrule;

/**
 * Implemented by its Hilt component: fills a RoomJoinRuleActivity's injected fields.
 */
public interface RoomJoinRuleActivity_GeneratedInjector {
  void injectRoomJoinRuleActivity(RoomJoinRuleActivity roomJoinRuleActivity);
}
