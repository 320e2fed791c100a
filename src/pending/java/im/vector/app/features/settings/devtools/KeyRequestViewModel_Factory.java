package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import y10.d_2;

/**
 * The caller passes the view state to each get(). The session is taken fresh from the provider
 * every time, and nothing is kept.
 */
public final class KeyRequestViewModel_Factory {
    private final Provider<d_2> sessionProvider;

    public KeyRequestViewModel_Factory(Provider<d_2> provider) {
        this.sessionProvider = provider;
    }

    public KeyRequestViewModel get(KeyRequestViewState keyRequestViewState) {
        return newInstance(keyRequestViewState, this.sessionProvider.get());
    }

    public static KeyRequestViewModel_Factory create(Provider<d_2> provider) {
        return new KeyRequestViewModel_Factory(provider);
    }

    public static KeyRequestViewModel newInstance(KeyRequestViewState keyRequestViewState, d_2 session) {
        return new KeyRequestViewModel(keyRequestViewState, session);
    }
}
