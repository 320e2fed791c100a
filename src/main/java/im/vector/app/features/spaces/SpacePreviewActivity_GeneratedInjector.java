package im.vector.app.features.spaces;

/**
 * Implemented by its Hilt component: fills a SpacePreviewActivity's injected fields.
 */
public interface SpacePreviewActivity_GeneratedInjector {
  void injectSpacePreviewActivity(SpacePreviewActivity spacePreviewActivity);
}
