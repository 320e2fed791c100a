package im.vector.app.features.home.room.detail;

/**
 * Implemented by its Hilt component: fills a JoinReplacementRoomBottomSheet's injected fields.
 */
public interface JoinReplacementRoomBottomSheet_GeneratedInjector {
  void injectJoinReplacementRoomBottomSheet(JoinReplacementRoomBottomSheet joinReplacementRoomBottomSheet);
}
