package im.vector.app.features.roomprofile.settings.joinrule;

/**
 * Implemented by its Hilt component: fills a RoomJoinRuleBottomSheet's injected fields.
 */
public interface RoomJoinRuleBottomSheet_GeneratedInjector {
  void injectRoomJoinRuleBottomSheet(RoomJoinRuleBottomSheet roomJoinRuleBottomSheet);
}
