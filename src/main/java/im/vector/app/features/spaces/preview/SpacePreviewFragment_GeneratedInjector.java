package im.vector.app.features.spaces.preview;

/**
 * Implemented by its Hilt component: fills a SpacePreviewFragment's injected fields.
 */
public interface SpacePreviewFragment_GeneratedInjector {
  void injectSpacePreviewFragment(SpacePreviewFragment spacePreviewFragment);
}
