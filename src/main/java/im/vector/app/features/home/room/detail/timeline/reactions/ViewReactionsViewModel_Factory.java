/*
 * Creates ViewReactionsViewModel instances that need a DisplayReactionsViewState given at runtime
 * as well as injected values. get takes that state from the caller and adds a Session and a
 * DateFormatter from its providers, then calls the constructor through newInstance.
 * ViewReactionsViewModel_Factory_Impl exposes it through the view model's Factory interface.
 */
package im.vector.app.features.home.room.detail.timeline.reactions;

import im.vector.app.core.date.DateFormatter;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class ViewReactionsViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public ViewReactionsViewModel_Factory(Provider<Session> sessionProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public ViewReactionsViewModel get(DisplayReactionsViewState displayReactionsViewState) {
    // The state comes from the caller and is passed first. Only the session and the formatter come
    // from providers.
    return newInstance(displayReactionsViewState, sessionProvider.get(), dateFormatterProvider.get());
  }

  public static ViewReactionsViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ViewReactionsViewModel_Factory(sessionProvider, dateFormatterProvider);
  }

  public static ViewReactionsViewModel newInstance(DisplayReactionsViewState args, Session session,
      DateFormatter dateFormatter) {
    return new ViewReactionsViewModel(args, session, dateFormatter);
  }
}
