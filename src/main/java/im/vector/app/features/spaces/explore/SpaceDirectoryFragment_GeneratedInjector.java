package im.vector.app.features.spaces.explore;

/**
 * Implemented by its Hilt component: fills a SpaceDirectoryFragment's injected fields.
 */
public interface SpaceDirectoryFragment_GeneratedInjector {
  void injectSpaceDirectoryFragment(SpaceDirectoryFragment spaceDirectoryFragment);
}
