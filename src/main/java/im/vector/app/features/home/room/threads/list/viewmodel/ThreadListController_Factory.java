/*
 * Builds ThreadListController objects for dependency injection. The constructor stores five
 * providers, and each get() call takes one value from every provider and hands them to
 * newInstance, which calls the controller constructor. The static create method only wraps the
 * providers, so nothing is looked up until get() runs.
 */
package im.vector.app.features.home.room.threads.list.viewmodel;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class ThreadListController_Factory implements Factory<ThreadListController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private final Provider<Session> sessionProvider;

  public ThreadListController_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<StringProvider> stringProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<Session> sessionProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.stringProvider = stringProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.displayableEventFormatterProvider = displayableEventFormatterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ThreadListController get() {
    // The providers are resolved again on every call. Whether two controllers share an avatar
    // renderer or a session depends on how those providers are scoped, not on this factory.
    return newInstance(avatarRendererProvider.get(), stringProvider.get(), dateFormatterProvider.get(), displayableEventFormatterProvider.get(), sessionProvider.get());
  }

  public static ThreadListController_Factory create(
      javax.inject.Provider<AvatarRenderer> avatarRendererProvider,
      javax.inject.Provider<StringProvider> stringProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider,
      javax.inject.Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      javax.inject.Provider<Session> sessionProvider) {
    return new ThreadListController_Factory(avatarRendererProvider, stringProvider, dateFormatterProvider, displayableEventFormatterProvider, sessionProvider);
  }

  /**
   * Lets callers build a controller from ready values without any providers. The argument order
   * has to match the controller constructor's parameter order, because the values are passed
   * straight through.
   */
  public static ThreadListController newInstance(AvatarRenderer avatarRenderer,
      StringProvider stringProvider, DateFormatter dateFormatter,
      DisplayableEventFormatter displayableEventFormatter, Session session) {
    return new ThreadListController(avatarRenderer, stringProvider, dateFormatter, displayableEventFormatter, session);
  }
}
