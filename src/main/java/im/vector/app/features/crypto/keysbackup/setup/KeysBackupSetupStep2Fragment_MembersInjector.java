/*
 * Sets the vectorLocale field of a KeysBackupSetupStep2Fragment. injectMembers takes one value
 * from the stored provider and passes it to the static injectVectorLocale, which performs the
 * write.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import dagger.MembersInjector;

import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

public final class KeysBackupSetupStep2Fragment_MembersInjector implements MembersInjector<KeysBackupSetupStep2Fragment> {
  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  public KeysBackupSetupStep2Fragment_MembersInjector(
      Provider<VectorLocaleProvider> vectorLocaleProvider) {
    this.vectorLocaleProvider = vectorLocaleProvider;
  }

  public static MembersInjector<KeysBackupSetupStep2Fragment> create(
      Provider<VectorLocaleProvider> vectorLocaleProvider) {
    return new KeysBackupSetupStep2Fragment_MembersInjector(vectorLocaleProvider);
  }

  @Override
  public void injectMembers(KeysBackupSetupStep2Fragment instance) {
    injectVectorLocale(instance, vectorLocaleProvider.get());
  }

  public static void injectVectorLocale(KeysBackupSetupStep2Fragment instance,
      VectorLocaleProvider vectorLocale) {
    // Assigns with no null check, and a repeat call overwrites the earlier value.
    instance.vectorLocale = vectorLocale;
  }
}
