package im.vector.app.features.home.room.list.actions;

/**
 * The fragment component is cast to this type, and the call fills the sheet's injected members.
 */
public interface RoomListQuickActionsBottomSheet_GeneratedInjector {
  void injectRoomListQuickActionsBottomSheet(RoomListQuickActionsBottomSheet roomListQuickActionsBottomSheet);
}
