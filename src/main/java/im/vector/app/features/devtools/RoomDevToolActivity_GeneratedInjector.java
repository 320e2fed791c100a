package im.vector.app.features.devtools;

/**
 * Implemented by its Hilt component: fills a RoomDevToolActivity's injected fields.
 */
public interface RoomDevToolActivity_GeneratedInjector {
  void injectRoomDevToolActivity(RoomDevToolActivity roomDevToolActivity);
}
