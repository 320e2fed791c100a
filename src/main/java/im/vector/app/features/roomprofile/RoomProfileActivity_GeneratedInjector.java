package im.vector.app.features.roomprofile;

/**
 * Implemented by its Hilt component: fills a RoomProfileActivity's injected fields.
 */
public interface RoomProfileActivity_GeneratedInjector {
  void injectRoomProfileActivity(RoomProfileActivity roomProfileActivity);
}
