package im.vector.app.features.roomdirectory.createroom;

/**
 * Implemented by its Hilt component: fills a CreateRoomActivity's injected fields.
 */
public interface CreateRoomActivity_GeneratedInjector {
  void injectCreateRoomActivity(CreateRoomActivity createRoomActivity);
}
