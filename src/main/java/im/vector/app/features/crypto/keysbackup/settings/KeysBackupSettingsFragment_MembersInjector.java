/*
 * Performs field injection on KeysBackupSettingsFragment. injectMembers takes a
 * KeysBackupSettingsRecyclerViewController from the provider and assigns it to the fragment's
 * field. The static create and inject methods let callers build the injector or set the field
 * directly.
 */
package im.vector.app.features.crypto.keysbackup.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeysBackupSettingsFragment_MembersInjector implements MembersInjector<KeysBackupSettingsFragment> {
    private final Provider<KeysBackupSettingsRecyclerViewController> keysBackupSettingsRecyclerViewControllerProvider;

    public KeysBackupSettingsFragment_MembersInjector(Provider<KeysBackupSettingsRecyclerViewController> provider) {
        this.keysBackupSettingsRecyclerViewControllerProvider = provider;
    }

    public static MembersInjector<KeysBackupSettingsFragment> create(Provider<KeysBackupSettingsRecyclerViewController> provider) {
        return new KeysBackupSettingsFragment_MembersInjector(provider);
    }

    public static void injectKeysBackupSettingsRecyclerViewController(KeysBackupSettingsFragment keysBackupSettingsFragment, KeysBackupSettingsRecyclerViewController keysBackupSettingsRecyclerViewController) {
        // Writes the field directly, so the fragment must expose it with at least package access.
        keysBackupSettingsFragment.keysBackupSettingsRecyclerViewController = keysBackupSettingsRecyclerViewController;
    }

    public void injectMembers(KeysBackupSettingsFragment keysBackupSettingsFragment) {
        // Calls get on every injection; whether that yields a new controller or a shared one
        // depends on the provider's scope.
        injectKeysBackupSettingsRecyclerViewController(keysBackupSettingsFragment, this.keysBackupSettingsRecyclerViewControllerProvider.get());
    }
}
