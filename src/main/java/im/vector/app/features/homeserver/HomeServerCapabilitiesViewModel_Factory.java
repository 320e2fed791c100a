/*
 * Builds HomeServerCapabilitiesViewModel objects from an initial state supplied by the caller,
 * plus a session and a RawService taken from stored providers. The initial state arrives as an
 * argument to get(), so the class does not implement the Dagger Factory interface. The matching
 * _Impl class exposes it as the view model's Factory.
 */
package im.vector.app.features.homeserver;

import javax.inject.Provider;

import raw.RawService;

import org.gallarel.android.sdk.api.session.Session;

public final class HomeServerCapabilitiesViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<RawService> rawServiceProvider;

  public HomeServerCapabilitiesViewModel_Factory(Provider<Session> sessionProvider,
      Provider<RawService> rawServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.rawServiceProvider = rawServiceProvider;
  }

  /**
   * Every call resolves both providers again and returns a new view model built around the given
   * initialState.
   */
  public HomeServerCapabilitiesViewModel get(HomeServerCapabilitiesViewState initialState) {
    return newInstance(initialState, sessionProvider.get(), rawServiceProvider.get());
  }

  public static HomeServerCapabilitiesViewModel_Factory create(
      javax.inject.Provider<Session> sessionProvider,
      javax.inject.Provider<RawService> rawServiceProvider) {
    return new HomeServerCapabilitiesViewModel_Factory(sessionProvider, rawServiceProvider);
  }

  public static HomeServerCapabilitiesViewModel newInstance(
      HomeServerCapabilitiesViewState initialState, Session session, RawService rawService) {
    return new HomeServerCapabilitiesViewModel(initialState, session, rawService);
  }
}
