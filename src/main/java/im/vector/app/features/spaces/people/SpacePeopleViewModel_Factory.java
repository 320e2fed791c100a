/*
 * Builds a SpacePeopleViewModel from a caller-supplied initial state plus three dependencies taken
 * from Providers. get() takes the state as an argument, so this class does not implement the
 * no-argument Factory interface. SpacePeopleViewModel_Factory_Impl calls get() to supply the
 * state-aware creation that SpacePeopleViewModel.Factory exposes.
 */
package im.vector.app.features.spaces.people;

import im.vector.app.features.analytics.AnalyticsTracker;

import javax.inject.Provider;

import raw.RawService;

import org.gallarel.android.sdk.api.session.Session;

public final class SpacePeopleViewModel_Factory {
  private final Provider<RawService> rawServiceProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SpacePeopleViewModel_Factory(Provider<RawService> rawServiceProvider,
      Provider<Session> sessionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.rawServiceProvider = rawServiceProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * The initial state comes from the caller, while the other three values are fetched from their
   * Providers on each call, giving a new ViewModel every time.
   */
  public SpacePeopleViewModel get(SpacePeopleViewState initialState) {
    return newInstance(initialState, rawServiceProvider.get(), sessionProvider.get(), analyticsTrackerProvider.get());
  }

  public static SpacePeopleViewModel_Factory create(Provider<RawService> rawServiceProvider,
      Provider<Session> sessionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SpacePeopleViewModel_Factory(rawServiceProvider, sessionProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order follows the SpacePeopleViewModel constructor: the state first, then the
   * service, the session and the tracker.
   */
  public static SpacePeopleViewModel newInstance(SpacePeopleViewState initialState,
      RawService rawService, Session session, AnalyticsTracker analyticsTracker) {
    return new SpacePeopleViewModel(initialState, rawService, session, analyticsTracker);
  }
}
