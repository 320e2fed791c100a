package im.vector.app.features.spaces.create;

/**
 * Implemented by its Hilt component: fills a CreateSpaceDefaultRoomsFragment's injected fields.
 */
public interface CreateSpaceDefaultRoomsFragment_GeneratedInjector {
  void injectCreateSpaceDefaultRoomsFragment(CreateSpaceDefaultRoomsFragment createSpaceDefaultRoomsFragment);
}
