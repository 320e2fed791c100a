package im.vector.app.features.spaces.manage;

/**
 * Implemented by its Hilt component: fills a SpaceManageRoomsFragment's injected fields.
 */
public interface SpaceManageRoomsFragment_GeneratedInjector {
  void injectSpaceManageRoomsFragment(SpaceManageRoomsFragment spaceManageRoomsFragment);
}
