/*
 * Supplies AttachmentBigPreviewController objects, which need no dependencies. One shared factory
 * instance is kept in InstanceHolder and returned by create, while get still builds a new
 * controller on each call.
 */
package im.vector.app.features.attachments.preview;

import dagger.internal.Factory;

public final class AttachmentBigPreviewController_Factory implements Factory<AttachmentBigPreviewController> {
  @Override
  public AttachmentBigPreviewController get() {
    return newInstance();
  }

  public static AttachmentBigPreviewController_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AttachmentBigPreviewController newInstance() {
    return new AttachmentBigPreviewController();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance once, when InstanceHolder is first accessed, so initialization
     * is lazy and thread-safe without locks.
     */
    private static final AttachmentBigPreviewController_Factory INSTANCE = new AttachmentBigPreviewController_Factory();

    private InstanceHolder() {}

    public static AttachmentBigPreviewController_Factory getInstance() {
      return INSTANCE;
    }
  }
}
