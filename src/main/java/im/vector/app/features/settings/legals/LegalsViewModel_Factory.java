/*
 * Builds a LegalsViewModel from a caller-supplied LegalsState plus a Session and a StringProvider
 * taken from providers. It has no argument-free get, because the initial state is only known when
 * the view model is created; LegalsViewModel_Factory_Impl passes that state in through
 * get(initialState).
 */
package im.vector.app.features.settings.legals;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class LegalsViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  public LegalsViewModel_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
  }

  public LegalsViewModel get(LegalsState initialState) {
    return newInstance(initialState, sessionProvider.get(), stringProvider.get());
  }

  public static LegalsViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    return new LegalsViewModel_Factory(sessionProvider, stringProvider);
  }

  public static LegalsViewModel newInstance(LegalsState initialState, Session session,
      StringProvider stringProvider) {
    return new LegalsViewModel(initialState, session, stringProvider);
  }
}
