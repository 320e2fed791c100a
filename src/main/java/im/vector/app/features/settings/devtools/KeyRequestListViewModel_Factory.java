/*
 * Builds KeyRequestListViewModel from a caller-supplied view state and a Session taken from a
 * provider. It does not implement Factory, because get needs the state argument at call time.
 */
package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class KeyRequestListViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public KeyRequestListViewModel_Factory(Provider<Session> provider) {
        this.sessionProvider = provider;
    }

    public KeyRequestListViewModel get(KeyRequestListViewState keyRequestListViewState) {
        // The state comes from the caller, but the session is fetched from the provider on every
        // call rather than cached.
        return newInstance(keyRequestListViewState, this.sessionProvider.get());
    }

    public static KeyRequestListViewModel_Factory create(Provider<Session> provider) {
        return new KeyRequestListViewModel_Factory(provider);
    }

    /**
     * Used by get and callable directly when both the state and the session are already at hand.
     */
    public static KeyRequestListViewModel newInstance(KeyRequestListViewState keyRequestListViewState, Session session) {
        return new KeyRequestListViewModel(keyRequestListViewState, session);
    }
}
