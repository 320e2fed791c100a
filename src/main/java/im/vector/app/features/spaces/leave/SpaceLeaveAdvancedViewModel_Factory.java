/*
 * Creates SpaceLeaveAdvancedViewModel instances from a caller-given initial
 * SpaceLeaveAdvanceViewState plus a Session and a SpaceStateHandler read from providers. get
 * fetches both dependencies on every call, while newInstance takes them directly.
 */
package im.vector.app.features.spaces.leave;

import javax.inject.Provider;

import app.di3.SpaceStateHandler;

import org.gallarel.android.sdk.api.session.Session;

public final class SpaceLeaveAdvancedViewModel_Factory {
    private final Provider<Session> sessionProvider;
    private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

    /**
     * Parameter order, session then space state handler, is the order create and newInstance also
     * use.
     */
    public SpaceLeaveAdvancedViewModel_Factory(Provider<Session> provider, Provider<SpaceStateHandler> provider2) {
        this.sessionProvider = provider;
        this.spaceStateHandlerProvider = provider2;
    }

    public static SpaceLeaveAdvancedViewModel_Factory create(Provider<Session> provider, Provider<SpaceStateHandler> provider2) {
        return new SpaceLeaveAdvancedViewModel_Factory(provider, provider2);
    }

    public static SpaceLeaveAdvancedViewModel newInstance(SpaceLeaveAdvanceViewState spaceLeaveAdvanceViewState, Session session, SpaceStateHandler spaceStateHandler) {
        return new SpaceLeaveAdvancedViewModel(spaceLeaveAdvanceViewState, session, spaceStateHandler);
    }

    public SpaceLeaveAdvancedViewModel get(SpaceLeaveAdvanceViewState spaceLeaveAdvanceViewState) {
        // Providers are queried per call, so two view models share a Session only if that provider
        // returns the same object.
        return newInstance(spaceLeaveAdvanceViewState, this.sessionProvider.get(), this.spaceStateHandlerProvider.get());
    }
}
