package im.vector.app.features.home.room.detail;

/**
 * Implemented by the activity component: fills a RoomDetailActivity's injected fields.
 */
public interface RoomDetailActivity_GeneratedInjector {
  void injectRoomDetailActivity(RoomDetailActivity roomDetailActivity);
}
