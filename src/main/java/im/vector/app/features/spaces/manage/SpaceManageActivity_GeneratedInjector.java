package im.vector.app.features.spaces.manage;

/**
 * Implemented by its Hilt component: fills a SpaceManageActivity's injected fields.
 */
public interface SpaceManageActivity_GeneratedInjector {
  void injectSpaceManageActivity(SpaceManageActivity spaceManageActivity);
}
