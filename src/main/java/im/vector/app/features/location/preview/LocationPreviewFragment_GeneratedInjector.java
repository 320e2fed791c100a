package im.vector.app.features.location.preview;

/**
 * Implemented by its Hilt component: fills a LocationPreviewFragment's injected fields.
 */
public interface LocationPreviewFragment_GeneratedInjector {
  void injectLocationPreviewFragment(LocationPreviewFragment locationPreviewFragment);
}
