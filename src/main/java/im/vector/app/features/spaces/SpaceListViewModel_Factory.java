/*
 * Builds SpaceListViewModel objects when the only value supplied at call time is the view state;
 * the space state handler, session and analytics tracker come from providers. The constructor, or
 * create(), stores the three providers, and get(state) resolves them and passes everything to
 * newInstance, which calls the view model's constructor. The provider arguments are positional:
 * the first must supply the SpaceStateHandler, the second the Session and the third the
 * AnalyticsTracker.
 */
package im.vector.app.features.spaces;

import im.vector.app.features.analytics.AnalyticsTracker;

import javax.inject.Provider;

import app.di3.SpaceStateHandler;

import org.gallarel.android.sdk.api.session.Session;

public final class SpaceListViewModel_Factory {
    private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public SpaceListViewModel_Factory(Provider<SpaceStateHandler> provider, Provider<Session> provider2,
                                      Provider<AnalyticsTracker> provider3) {
        this.spaceStateHandlerProvider = provider;
        this.sessionProvider = provider2;
        this.analyticsTrackerProvider = provider3;
    }

    public static SpaceListViewModel_Factory create(Provider<SpaceStateHandler> provider,
                                                    Provider<Session> provider2,
                                                    Provider<AnalyticsTracker> provider3) {
        return new SpaceListViewModel_Factory(provider, provider2, provider3);
    }

    /**
     * Takes every dependency directly, so it can build a view model without any providers.
     */
    public static SpaceListViewModel newInstance(SpaceListViewState spaceListViewState,
                                                 SpaceStateHandler spaceStateHandler, Session session,
                                                 AnalyticsTracker analyticsTracker) {
        return new SpaceListViewModel(spaceListViewState, spaceStateHandler, session, analyticsTracker);
    }

    /**
     * Calls get() on every provider each time, so each view model receives what the providers
     * return at that moment, not values captured when this factory was built.
     */
    public SpaceListViewModel get(SpaceListViewState spaceListViewState) {
        return newInstance(spaceListViewState, this.spaceStateHandlerProvider.get(), this.sessionProvider.get(),
                this.analyticsTrackerProvider.get());
    }
}
