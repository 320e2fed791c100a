/*
 * Builds server backup status view models from an initial state given at call time, plus a session
 * and shared preferences drawn from their providers on every call. No instance is cached, so each
 * get yields a new view model.
 */
package im.vector.app.features.workers.signout;

import android.content.SharedPreferences;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class ServerBackupStatusViewModel_Factory {
    private final Provider<Session> sessionProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ServerBackupStatusViewModel_Factory(Provider<Session> session, Provider<SharedPreferences> sharedPreferences) {
        this.sessionProvider = session;
        this.sharedPreferencesProvider = sharedPreferences;
    }

    public static ServerBackupStatusViewModel_Factory create(Provider<Session> session, Provider<SharedPreferences> sharedPreferences) {
        return new ServerBackupStatusViewModel_Factory(session, sharedPreferences);
    }

    /**
     * Argument order is state, session, preferences, matching the view model constructor; static
     * so callers holding these values need no factory.
     */
    public static ServerBackupStatusViewModel newInstance(ServerBackupStatusViewState initialState, Session session, SharedPreferences sharedPreferences) {
        return new ServerBackupStatusViewModel(initialState, session, sharedPreferences);
    }

    public ServerBackupStatusViewModel get(ServerBackupStatusViewState serverBackupStatusViewState) {
        // Both providers are queried on each call, in session-then-preferences order, before the
        // view model is constructed.
        return newInstance(serverBackupStatusViewState, this.sessionProvider.get(), this.sharedPreferencesProvider.get());
    }
}
