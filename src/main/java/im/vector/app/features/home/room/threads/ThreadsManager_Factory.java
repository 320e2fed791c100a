/*
 * Builds ThreadsManager objects from three providers. get resolves each provider and hands the
 * values to newInstance, which calls the constructor, so every get returns a new ThreadsManager
 * rather than a cached one.
 */
package im.vector.app.features.home.room.threads;

import im.vector.app.core.resources.StringProvider;
import im.vector.app.features.settings.UpdateRepository;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ThreadsManager_Factory implements Factory<ThreadsManager> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Supplies an UpdateRepository, passed to ThreadsManager as its second argument under the name
   * lightweightSettingsStorage.
   */
  private final Provider<UpdateRepository> lightweightSettingsStorageProvider;

  private final Provider<StringProvider> stringProvider;

  public ThreadsManager_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<StringProvider> stringProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ThreadsManager get() {
    return newInstance(vectorPreferencesProvider.get(), lightweightSettingsStorageProvider.get(), stringProvider.get());
  }

  public static ThreadsManager_Factory create(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<StringProvider> stringProvider) {
    return new ThreadsManager_Factory(vectorPreferencesProvider, lightweightSettingsStorageProvider, stringProvider);
  }

  /**
   * Takes ready values, so callers that already hold the three objects can skip the providers. The
   * argument order follows the ThreadsManager constructor.
   */
  public static ThreadsManager newInstance(VectorPreferences vectorPreferences,
      UpdateRepository lightweightSettingsStorage, StringProvider stringProvider) {
    return new ThreadsManager(vectorPreferences, lightweightSettingsStorage, stringProvider);
  }
}
