package im.vector.app.features.attachments.preview;

/**
 * Implemented by its Hilt component: fills an AttachmentsPreviewActivity's injected fields.
 */
public interface AttachmentsPreviewActivity_GeneratedInjector {
  void injectAttachmentsPreviewActivity(AttachmentsPreviewActivity attachmentsPreviewActivity);
}
