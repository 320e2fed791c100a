/*
 * Builds CreateRoomViewModel objects from a CreateRoomViewState supplied by the caller plus a
 * Session, RawService, SpaceStateHandler and AnalyticsTracker drawn from Providers. It implements
 * no Factory interface, since its get needs the initial state argument.
 * CreateRoomViewModel_Factory_Impl wraps it to expose that argument through
 * CreateRoomViewModel.Factory. The constructor and create only keep the four Providers.
 */
package im.vector.app.features.roomdirectory.createroom;

import im.vector.app.features.analytics.AnalyticsTracker;

import javax.inject.Provider;

import app.di3.SpaceStateHandler;

import raw.RawService;

import org.gallarel.android.sdk.api.session.Session;

public final class CreateRoomViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<RawService> rawServiceProvider;

  private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CreateRoomViewModel_Factory(Provider<Session> sessionProvider,
      Provider<RawService> rawServiceProvider, Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.sessionProvider = sessionProvider;
    this.rawServiceProvider = rawServiceProvider;
    this.spaceStateHandlerProvider = spaceStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static CreateRoomViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<RawService> rawServiceProvider, Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CreateRoomViewModel_Factory(sessionProvider, rawServiceProvider, spaceStateHandlerProvider, analyticsTrackerProvider);
  }

  /**
   * Parameter order must match CreateRoomViewModel's constructor: the state first, then the four
   * services in the order the fields are declared.
   */
  public static CreateRoomViewModel newInstance(CreateRoomViewState initialState, Session session,
      RawService rawService, SpaceStateHandler spaceStateHandler,
      AnalyticsTracker analyticsTracker) {
    return new CreateRoomViewModel(initialState, session, rawService, spaceStateHandler, analyticsTracker);
  }

  /**
   * Every call resolves all four Providers and creates a new view model. The state passed in is
   * handed over as given and is not checked for null here.
   */
  public CreateRoomViewModel get(CreateRoomViewState initialState) {
    return newInstance(initialState, sessionProvider.get(), rawServiceProvider.get(), spaceStateHandlerProvider.get(), analyticsTrackerProvider.get());
  }
}
