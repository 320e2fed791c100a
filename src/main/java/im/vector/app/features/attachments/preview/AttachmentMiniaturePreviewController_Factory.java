/*
 * Supplies AttachmentMiniaturePreviewController objects without any dependencies. create always
 * returns the single factory held in InstanceHolder, and every get on it constructs a fresh
 * controller through newInstance.
 */
package im.vector.app.features.attachments.preview;

import dagger.internal.Factory;

public final class AttachmentMiniaturePreviewController_Factory implements Factory<AttachmentMiniaturePreviewController> {
  @Override
  public AttachmentMiniaturePreviewController get() {
    return newInstance();
  }

  public static AttachmentMiniaturePreviewController_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AttachmentMiniaturePreviewController newInstance() {
    return new AttachmentMiniaturePreviewController();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, when InstanceHolder is first touched, which gives lazy,
     * thread-safe creation without locking.
     */
    private static final AttachmentMiniaturePreviewController_Factory INSTANCE = new AttachmentMiniaturePreviewController_Factory();

    private InstanceHolder() {}

    public static AttachmentMiniaturePreviewController_Factory getInstance() {
      return INSTANCE;
    }
  }
}
