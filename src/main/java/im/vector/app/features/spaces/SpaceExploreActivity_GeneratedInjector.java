package im.vector.app.features.spaces;

/**
 * Implemented by its Hilt component: fills a SpaceExploreActivity's injected fields.
 */
public interface SpaceExploreActivity_GeneratedInjector {
  void injectSpaceExploreActivity(SpaceExploreActivity spaceExploreActivity);
}
