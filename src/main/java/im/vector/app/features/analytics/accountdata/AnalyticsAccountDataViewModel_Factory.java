/*
 * Creates AnalyticsAccountDataViewModel objects whose initial state is known only at call time.
 * The Session and VectorAnalytics come from providers held here, while the caller passes the
 * EmptyState into get. AnalyticsAccountDataViewModel_Factory_Impl forwards its create call to this
 * get, which is how the view model's own Factory reaches it.
 */
package im.vector.app.features.analytics.accountdata;

import im.vector.app.features.analytics.VectorAnalytics;

import javax.inject.Provider;

import app.chat.ui.EmptyState;

import org.gallarel.android.sdk.api.session.Session;

public final class AnalyticsAccountDataViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorAnalytics> analyticsProvider;

  public AnalyticsAccountDataViewModel_Factory(Provider<Session> sessionProvider,
      Provider<VectorAnalytics> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Because get needs an argument, this class cannot implement Dagger's Factory, whose get takes
   * none.
   */
  public AnalyticsAccountDataViewModel get(EmptyState initialState) {
    return newInstance(initialState, sessionProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsAccountDataViewModel_Factory create(
      Provider<Session> sessionProvider, Provider<VectorAnalytics> analyticsProvider) {
    return new AnalyticsAccountDataViewModel_Factory(sessionProvider, analyticsProvider);
  }

  public static AnalyticsAccountDataViewModel newInstance(EmptyState initialState,
      Session session, VectorAnalytics vectorAnalytics) {
    return new AnalyticsAccountDataViewModel(initialState, session, vectorAnalytics);
  }
}
