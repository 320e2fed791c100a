package im.vector.app.features.spaces.manage;

/**
 * Implemented by its Hilt component: fills a SpaceAddRoomFragment's injected fields.
 */
public interface SpaceAddRoomFragment_GeneratedInjector {
  void injectSpaceAddRoomFragment(SpaceAddRoomFragment spaceAddRoomFragment);
}
