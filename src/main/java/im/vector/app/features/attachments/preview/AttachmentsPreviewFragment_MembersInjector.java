/*
 * Fills four fields of AttachmentsPreviewFragment, the miniature and big preview controllers, a
 * ColorProvider and a Clock, from Dagger providers. The constructor and create only store the
 * providers. Each injectMembers call then asks every provider for a value and writes it through
 * one static helper per field. A helper can also be called alone to set a single field.
 */
package im.vector.app.features.attachments.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;

import app.time.Clock;

public final class AttachmentsPreviewFragment_MembersInjector implements MembersInjector<AttachmentsPreviewFragment> {
  /**
   * Providers are stored instead of values, so each injection asks for a value at that moment, and
   * scoping depends on how the binding is set up.
   */
  private final Provider<AttachmentMiniaturePreviewController> attachmentMiniaturePreviewControllerProvider;

  private final Provider<AttachmentBigPreviewController> attachmentBigPreviewControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<Clock> clockProvider;

  public AttachmentsPreviewFragment_MembersInjector(
      Provider<AttachmentMiniaturePreviewController> attachmentMiniaturePreviewControllerProvider,
      Provider<AttachmentBigPreviewController> attachmentBigPreviewControllerProvider,
      Provider<ColorProvider> colorProvider, Provider<Clock> clockProvider) {
    this.attachmentMiniaturePreviewControllerProvider = attachmentMiniaturePreviewControllerProvider;
    this.attachmentBigPreviewControllerProvider = attachmentBigPreviewControllerProvider;
    this.colorProvider = colorProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * A static factory that matches the constructor and takes the same four providers.
   */
  public static MembersInjector<AttachmentsPreviewFragment> create(
      Provider<AttachmentMiniaturePreviewController> attachmentMiniaturePreviewControllerProvider,
      Provider<AttachmentBigPreviewController> attachmentBigPreviewControllerProvider,
      Provider<ColorProvider> colorProvider, Provider<Clock> clockProvider) {
    return new AttachmentsPreviewFragment_MembersInjector(attachmentMiniaturePreviewControllerProvider, attachmentBigPreviewControllerProvider, colorProvider, clockProvider);
  }

  @Override
  public void injectMembers(AttachmentsPreviewFragment instance) {
    // Each provider is queried once per call, in a fixed order: the two controllers first, then
    // the color provider, then the clock.
    injectAttachmentMiniaturePreviewController(instance, attachmentMiniaturePreviewControllerProvider.get());
    injectAttachmentBigPreviewController(instance, attachmentBigPreviewControllerProvider.get());
    injectColorProvider(instance, colorProvider.get());
    injectClock(instance, clockProvider.get());
  }

  public static void injectAttachmentMiniaturePreviewController(AttachmentsPreviewFragment instance,
      AttachmentMiniaturePreviewController attachmentMiniaturePreviewController) {
    // Each helper assigns the field directly, so the fragment's fields must be reachable from this
    // package.
    instance.attachmentMiniaturePreviewController = attachmentMiniaturePreviewController;
  }

  public static void injectAttachmentBigPreviewController(AttachmentsPreviewFragment instance,
      AttachmentBigPreviewController attachmentBigPreviewController) {
    instance.attachmentBigPreviewController = attachmentBigPreviewController;
  }

  public static void injectColorProvider(AttachmentsPreviewFragment instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  public static void injectClock(AttachmentsPreviewFragment instance, Clock clock) {
    instance.clock = clock;
  }
}
