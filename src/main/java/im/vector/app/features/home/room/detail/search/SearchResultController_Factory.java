/*
 * Builds SearchResultController instances from seven providers: session, avatar renderer, string
 * provider, date formatter, event formatter, user preferences and clock. The constructor and
 * create only store the providers, and nothing is read until get. get pulls one value from each
 * and hands them to newInstance in the controller's constructor order. newInstance can also be
 * called with ready values to build a controller without any providers.
 */
package im.vector.app.features.home.room.detail.search;

import dagger.internal.Factory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;
import im.vector.app.core.resources.UserPreferences;

import org.gallarel.android.sdk.api.session.Session;

import app.time.Clock;

public final class SearchResultController_Factory implements Factory<SearchResultController> {
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  /**
   * This is the Provider that wraps the StringProvider, not a StringProvider itself. get calls
   * stringProvider.get() to reach the actual value.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Clock> clockProvider;

  public SearchResultController_Factory(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Clock> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.stringProvider = stringProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.displayableEventFormatterProvider = displayableEventFormatterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SearchResultController get() {
    // All seven providers are read on each call, in constructor order. If any of them throws, no
    // controller is built and the values already fetched are dropped.
    return newInstance(sessionProvider.get(), avatarRendererProvider.get(), stringProvider.get(), dateFormatterProvider.get(), displayableEventFormatterProvider.get(), userPreferencesProvider.get(), clockProvider.get());
  }

  public static SearchResultController_Factory create(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Clock> clockProvider) {
    return new SearchResultController_Factory(sessionProvider, avatarRendererProvider, stringProvider, dateFormatterProvider, displayableEventFormatterProvider, userPreferencesProvider, clockProvider);
  }

  /**
   * Parameter order is session, avatar renderer, string provider, date formatter, event formatter,
   * user preferences, clock. It must line up with both get and the SearchResultController
   * constructor.
   */
  public static SearchResultController newInstance(Session session,
      AvatarRenderer avatarRenderer, StringProvider stringProvider, DateFormatter dateFormatter,
      DisplayableEventFormatter displayableEventFormatter, UserPreferences userPreferences,
      Clock clock) {
    return new SearchResultController(session, avatarRenderer, stringProvider, dateFormatter, displayableEventFormatter, userPreferences, clock);
  }
}
