/*
 * Creates KeyRequestViewModel from a view state passed in at call time plus a Session from a
 * provider.
 */
package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class KeyRequestViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public KeyRequestViewModel_Factory(Provider<Session> provider) {
        this.sessionProvider = provider;
    }

    public KeyRequestViewModel get(KeyRequestViewState keyRequestViewState) {
        // Each call reads the session provider again and builds a new view model. Nothing is
        // cached between calls.
        return newInstance(keyRequestViewState, this.sessionProvider.get());
    }

    public static KeyRequestViewModel_Factory create(Provider<Session> provider) {
        return new KeyRequestViewModel_Factory(provider);
    }

    /**
     * Direct construction path for callers that already hold a session.
     */
    public static KeyRequestViewModel newInstance(KeyRequestViewState keyRequestViewState, Session session) {
        return new KeyRequestViewModel(keyRequestViewState, session);
    }
}
