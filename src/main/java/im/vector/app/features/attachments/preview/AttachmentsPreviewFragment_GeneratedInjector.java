package im.vector.app.features.attachments.preview;

/**
 * Implemented by its Hilt component: fills an AttachmentsPreviewFragment's injected fields.
 */
public interface AttachmentsPreviewFragment_GeneratedInjector {
  void injectAttachmentsPreviewFragment(AttachmentsPreviewFragment attachmentsPreviewFragment);
}
