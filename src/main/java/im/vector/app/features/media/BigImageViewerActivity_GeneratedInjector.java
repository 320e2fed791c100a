package im.vector.app.features.media;

/**
 * Implemented by its Hilt component: fills a BigImageViewerActivity's injected fields.
 */
public interface BigImageViewerActivity_GeneratedInjector {
  void injectBigImageViewerActivity(BigImageViewerActivity bigImageViewerActivity);
}
