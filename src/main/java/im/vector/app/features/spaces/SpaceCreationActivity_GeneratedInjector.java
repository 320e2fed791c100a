package im.vector.app.features.spaces;

/**
 * Implemented by its Hilt component: fills a SpaceCreationActivity's injected fields.
 */
public interface SpaceCreationActivity_GeneratedInjector {
  void injectSpaceCreationActivity(SpaceCreationActivity spaceCreationActivity);
}
