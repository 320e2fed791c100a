package im.vector.app.features.roomdirectory.createroom;

/**
 * Implemented by its Hilt component: fills a CreateRoomFragment's injected fields.
 */
public interface CreateRoomFragment_GeneratedInjector {
  void injectCreateRoomFragment(CreateRoomFragment createRoomFragment);
}
