package im.vector.app.features.media;

/**
 * Implemented by its Hilt component: fills a VectorAttachmentViewerActivity's injected fields.
 */
public interface VectorAttachmentViewerActivity_GeneratedInjector {
  void injectVectorAttachmentViewerActivity(VectorAttachmentViewerActivity vectorAttachmentViewerActivity);
}
