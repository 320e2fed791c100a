package im.vector.app.features.roomprofile.settings.joinrule;

/**
 * Implemented by its Hilt component: fills a RoomJoinRuleFragment's injected fields.
 */
public interface RoomJoinRuleFragment_GeneratedInjector {
  void injectRoomJoinRuleFragment(RoomJoinRuleFragment roomJoinRuleFragment);
}
