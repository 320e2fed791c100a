package im.vector.app.features.roomprofile.alias.detail;

/**
 * Implemented by its Hilt component: fills a RoomAliasBottomSheet's injected fields.
 */
public interface RoomAliasBottomSheet_GeneratedInjector {
  void injectRoomAliasBottomSheet(RoomAliasBottomSheet roomAliasBottomSheet);
}
