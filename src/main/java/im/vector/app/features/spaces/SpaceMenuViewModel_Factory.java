/*
 * Builds SpaceMenuViewModel objects from a SpaceMenuState given at call time plus a Session and a
 * SpaceStateHandler taken from providers. create() or the constructor stores the two providers in
 * positional order, Session first and SpaceStateHandler second, and get(state) resolves both and
 * passes them to newInstance. Mixing up that order would not compile, since the provider types
 * differ.
 */
package im.vector.app.features.spaces;

import javax.inject.Provider;

import app.di3.SpaceStateHandler;

import org.gallarel.android.sdk.api.session.Session;

public final class SpaceMenuViewModel_Factory {
    private final Provider<Session> sessionProvider;

    private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

    public SpaceMenuViewModel_Factory(Provider<Session> provider, Provider<SpaceStateHandler> provider2) {
        this.sessionProvider = provider;
        this.spaceStateHandlerProvider = provider2;
    }

    public static SpaceMenuViewModel_Factory create(Provider<Session> provider,
                                                    Provider<SpaceStateHandler> provider2) {
        return new SpaceMenuViewModel_Factory(provider, provider2);
    }

    public static SpaceMenuViewModel newInstance(SpaceMenuState spaceMenuState, Session session,
                                                 SpaceStateHandler spaceStateHandler) {
        return new SpaceMenuViewModel(spaceMenuState, session, spaceStateHandler);
    }

    /**
     * Both providers are asked again on every call, so separate view models may receive different
     * instances if the providers return new ones.
     */
    public SpaceMenuViewModel get(SpaceMenuState spaceMenuState) {
        return newInstance(spaceMenuState, this.sessionProvider.get(), this.spaceStateHandlerProvider.get());
    }
}
