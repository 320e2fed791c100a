/*
 * Builds HomeDetailViewModel instances that need an initial HomeDetailViewState from the caller as
 * well as six injected services. get takes the state, pulls one value from each provider in
 * constructor order and passes all seven to newInstance, which calls the constructor. The class
 * implements no factory interface itself; HomeDetailViewModel_Factory_Impl wraps it to serve
 * HomeDetailViewModel.Factory.
 */
package im.vector.app.features.home;

import im.vector.app.features.navigation.Navigator;
import im.vector.app.features.settings.VectorDataStore;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import app.di3.SpaceStateHandler;

import app.time.Clock;

import org.gallarel.android.sdk.api.session.Session;

public final class HomeDetailViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorDataStore> vectorDataStoreProvider;

  private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Clock> clockProvider;

  public HomeDetailViewModel_Factory(Provider<Session> sessionProvider,
      Provider<VectorDataStore> vectorDataStoreProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<StringProvider> stringProvider, Provider<Navigator> navigatorProvider,
      Provider<Clock> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.vectorDataStoreProvider = vectorDataStoreProvider;
    this.spaceStateHandlerProvider = spaceStateHandlerProvider;
    this.stringProvider = stringProvider;
    this.navigatorProvider = navigatorProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * initialState goes through unchanged as the first constructor argument, while all six providers
   * are queried again on each call, so every view model gets the values the providers return at
   * that moment.
   */
  public HomeDetailViewModel get(HomeDetailViewState initialState) {
    return newInstance(initialState, sessionProvider.get(), vectorDataStoreProvider.get(), spaceStateHandlerProvider.get(), stringProvider.get(), navigatorProvider.get(), clockProvider.get());
  }

  /**
   * Only wraps the constructor and stores the providers without resolving them.
   */
  public static HomeDetailViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<VectorDataStore> vectorDataStoreProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<StringProvider> stringProvider, Provider<Navigator> navigatorProvider,
      Provider<Clock> clockProvider) {
    return new HomeDetailViewModel_Factory(sessionProvider, vectorDataStoreProvider, spaceStateHandlerProvider, stringProvider, navigatorProvider, clockProvider);
  }

  /**
   * The parameter order mirrors the HomeDetailViewModel constructor and get relies on it by
   * position, so changing that constructor means changing this signature and the call in get
   * together.
   */
  public static HomeDetailViewModel newInstance(HomeDetailViewState initialState, Session session,
      VectorDataStore vectorDataStore, SpaceStateHandler spaceStateHandler,
      StringProvider stringProvider, Navigator navigator, Clock clock) {
    return new HomeDetailViewModel(initialState, session, vectorDataStore, spaceStateHandler, stringProvider, navigator, clock);
  }
}
