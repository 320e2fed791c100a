package im.vector.app.features.workers.signout;

import android.content.SharedPreferences;

import javax.inject.Provider;

import y10.d_2;

/**
 * Combines the initial state supplied by the caller with an injected session and
 * SharedPreferences.
 */
public final class ServerBackupStatusViewModel_Factory {
    private final Provider<d_2> sessionProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ServerBackupStatusViewModel_Factory(Provider<d_2> session, Provider<SharedPreferences> sharedPreferences) {
        this.sessionProvider = session;
        this.sharedPreferencesProvider = sharedPreferences;
    }

    public static ServerBackupStatusViewModel_Factory create(Provider<d_2> session, Provider<SharedPreferences> sharedPreferences) {
        return new ServerBackupStatusViewModel_Factory(session, sharedPreferences);
    }

    /**
     * Arguments follow the view model constructor: state first, then session, then preferences.
     */
    public static ServerBackupStatusViewModel newInstance(ServerBackupStatusViewState initialState, d_2 session, SharedPreferences sharedPreferences) {
        return new ServerBackupStatusViewModel(initialState, session, sharedPreferences);
    }

    public ServerBackupStatusViewModel get(ServerBackupStatusViewState serverBackupStatusViewState) {
        // Both providers are queried on every call, and this class holds on to neither result.
        return newInstance(serverBackupStatusViewState, this.sessionProvider.get(), this.sharedPreferencesProvider.get());
    }
}
