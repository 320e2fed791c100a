/*
 * Supplies ContentUploadStateTrackerBinder instances through Dagger. Three providers are stored at
 * construction: one for the active session holder, one for message colours and one for an
 * ErrorDescriber. get() resolves all three, and newInstance passes them in that order to the
 * binder's constructor. create() is a static shortcut for the constructor, and newInstance serves
 * callers that already hold the three objects.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import app.errors.ErrorDescriber;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContentUploadStateTrackerBinder_Factory implements Factory<ContentUploadStateTrackerBinder> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<MessageColorProvider> messageColorProvider;

  /**
   * Yields the ErrorDescriber that the binder receives as its third constructor argument.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  public ContentUploadStateTrackerBinder_Factory(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.messageColorProvider = messageColorProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public ContentUploadStateTrackerBinder get() {
    // Each call resolves all three providers again before construction, left to right in field
    // order; if any provider throws, no binder is built.
    return newInstance(activeSessionHolderProvider.get(), messageColorProvider.get(), errorFormatterProvider.get());
  }

  public static ContentUploadStateTrackerBinder_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new ContentUploadStateTrackerBinder_Factory(activeSessionHolderProvider, messageColorProvider, errorFormatterProvider);
  }

  public static ContentUploadStateTrackerBinder newInstance(
      ActiveSessionHolder activeSessionHolder, MessageColorProvider messageColorProvider,
      ErrorDescriber errorFormatter) {
    return new ContentUploadStateTrackerBinder(activeSessionHolder, messageColorProvider, errorFormatter);
  }
}
