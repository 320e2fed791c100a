/*
 * Builds a KeysBackupSettingsRecyclerViewController from three providers: string resources,
 * preferences and the session. get resolves each provider at call time and passes the values to
 * newInstance. newInstance can also be called directly with values already in hand.
 */
package im.vector.app.features.crypto.keysbackup.settings;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class KeysBackupSettingsRecyclerViewController_Factory implements Factory<KeysBackupSettingsRecyclerViewController> {
    private final Provider<Session> sessionProvider;
    private final Provider<StringProvider> stringProvider;
    private final Provider<VectorPreferences> vectorPreferencesProvider;

    /**
     * Parameters arrive as strings, preferences, then session, the same order newInstance and the
     * controller's constructor take. Callers must follow this order, not the order the fields are
     * declared in.
     */
    public KeysBackupSettingsRecyclerViewController_Factory(Provider<StringProvider> provider, Provider<VectorPreferences> provider2, Provider<Session> provider3) {
        this.stringProvider = provider;
        this.vectorPreferencesProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static KeysBackupSettingsRecyclerViewController_Factory create(Provider<StringProvider> provider, Provider<VectorPreferences> provider2, Provider<Session> provider3) {
        return new KeysBackupSettingsRecyclerViewController_Factory(provider, provider2, provider3);
    }

    public static KeysBackupSettingsRecyclerViewController newInstance(StringProvider stringProvider, VectorPreferences vectorPreferences, Session session) {
        return new KeysBackupSettingsRecyclerViewController(stringProvider, vectorPreferences, session);
    }

    @Override
    public KeysBackupSettingsRecyclerViewController get() {
        // Asks each provider once per call, then builds a new controller with those three values.
        return newInstance(this.stringProvider.get(), this.vectorPreferencesProvider.get(), this.sessionProvider.get());
    }
}
