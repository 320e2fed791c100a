/*
 * Creates KeysBackupSettingsViewModel from an initial view state and a Session. The state comes
 * from the caller of get, while the Session comes from the provider.
 */
package im.vector.app.features.crypto.keysbackup.settings;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class KeysBackupSettingsViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public KeysBackupSettingsViewModel_Factory(Provider<Session> provider) {
        this.sessionProvider = provider;
    }

    public static KeysBackupSettingsViewModel_Factory create(Provider<Session> provider) {
        return new KeysBackupSettingsViewModel_Factory(provider);
    }

    public static KeysBackupSettingsViewModel newInstance(KeysBackupSettingViewState keysBackupSettingViewState, Session session) {
        return new KeysBackupSettingsViewModel(keysBackupSettingViewState, session);
    }

    public KeysBackupSettingsViewModel get(KeysBackupSettingViewState keysBackupSettingViewState) {
        // The session is fetched from the provider on every call and is not cached in this
        // factory.
        return newInstance(keysBackupSettingViewState, this.sessionProvider.get());
    }
}
