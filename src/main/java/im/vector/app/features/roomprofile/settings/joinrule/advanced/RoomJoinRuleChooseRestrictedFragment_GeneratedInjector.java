package im.vector.app.features.roomprofile.settings.joinrule.advanced;

/**
 * Implemented by its Hilt component: fills a RoomJoinRuleChooseRestrictedFragment's injected fields.
 */
public interface RoomJoinRuleChooseRestrictedFragment_GeneratedInjector {
  void injectRoomJoinRuleChooseRestrictedFragment(RoomJoinRuleChooseRestrictedFragment roomJoinRuleChooseRestrictedFragment);
}
