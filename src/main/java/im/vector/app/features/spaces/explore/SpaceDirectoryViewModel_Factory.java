/*
 * Creates SpaceDirectoryViewModel instances whose state is supplied by the caller, while the
 * session and analytics tracker come from injected providers. Because get needs that state
 * argument, this class does not implement the plain Factory interface. The Factory_Impl adapter
 * exposes it through the view model's own Factory type instead.
 */
package im.vector.app.features.spaces.explore;

import im.vector.app.features.analytics.AnalyticsTracker;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class SpaceDirectoryViewModel_Factory {
   private final Provider<Session> sessionProvider;
   private final Provider<AnalyticsTracker> analyticsTrackerProvider;

   public SpaceDirectoryViewModel_Factory(Provider<Session> sessionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
      this.sessionProvider = sessionProvider;
      this.analyticsTrackerProvider = analyticsTrackerProvider;
   }

   public static SpaceDirectoryViewModel_Factory create(Provider<Session> sessionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
      return new SpaceDirectoryViewModel_Factory(sessionProvider, analyticsTrackerProvider);
   }

   /**
    * Takes the state first, then the two injected dependencies, matching the view model
    * constructor.
    */
   public static SpaceDirectoryViewModel newInstance(SpaceDirectoryState state, Session session, AnalyticsTracker analyticsTracker) {
      return new SpaceDirectoryViewModel(state, session, analyticsTracker);
   }

   public SpaceDirectoryViewModel get(SpaceDirectoryState state) {
      // Pairs the caller's state with a session and tracker resolved at this moment, and returns a
      // new view model on every call.
      return newInstance(state, this.sessionProvider.get(), this.analyticsTrackerProvider.get());
   }
}
