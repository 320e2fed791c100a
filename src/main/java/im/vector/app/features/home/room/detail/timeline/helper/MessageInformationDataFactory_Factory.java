/*
 * Supplies MessageInformationDataFactory instances through Dagger from five providers: the SDK
 * Session, VectorPreferences, a DateFormatter, a TimelineMessageLayoutFactory and a
 * ReactionsSummaryFactory. Construction only stores the providers. Each get() call resolves all
 * five at that moment and passes them by position to newInstance. The session is therefore read
 * when a MessageInformationDataFactory is requested, not when this factory is built.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayoutFactory;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class MessageInformationDataFactory_Factory implements Factory<MessageInformationDataFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TimelineMessageLayoutFactory> messageLayoutFactoryProvider;

  /**
   * ReactionsSummaryFactory is a same-package type with a no-argument constructor, as
   * ReactionsSummaryFactory_Factory.newInstance shows.
   */
  private final Provider<ReactionsSummaryFactory> reactionsSummaryFactoryProvider;

  public MessageInformationDataFactory_Factory(Provider<Session> sessionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TimelineMessageLayoutFactory> messageLayoutFactoryProvider,
      Provider<ReactionsSummaryFactory> reactionsSummaryFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.messageLayoutFactoryProvider = messageLayoutFactoryProvider;
    this.reactionsSummaryFactoryProvider = reactionsSummaryFactoryProvider;
  }

  @Override
  public MessageInformationDataFactory get() {
    // All five values are fetched on each call. Two calls may receive different Session or
    // preferences objects if their providers are not scoped.
    return newInstance(sessionProvider.get(), vectorPreferencesProvider.get(), dateFormatterProvider.get(), messageLayoutFactoryProvider.get(), reactionsSummaryFactoryProvider.get());
  }

  public static MessageInformationDataFactory_Factory create(
      Provider<Session> sessionProvider, Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TimelineMessageLayoutFactory> messageLayoutFactoryProvider,
      Provider<ReactionsSummaryFactory> reactionsSummaryFactoryProvider) {
    return new MessageInformationDataFactory_Factory(sessionProvider, vectorPreferencesProvider, dateFormatterProvider, messageLayoutFactoryProvider, reactionsSummaryFactoryProvider);
  }

  public static MessageInformationDataFactory newInstance(Session session,
      VectorPreferences vectorPreferences, DateFormatter dateFormatter,
      TimelineMessageLayoutFactory messageLayoutFactory,
      ReactionsSummaryFactory reactionsSummaryFactory) {
    // The arguments go to the constructor in the exact order of the parameters above; changing one
    // side without the other breaks the build.
    return new MessageInformationDataFactory(session, vectorPreferences, dateFormatter, messageLayoutFactory, reactionsSummaryFactory);
  }
}
