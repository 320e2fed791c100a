/*
 * Dagger factory for VectorLocaleProvider that builds one from SharedPreferences.
 */
package im.vector.app.features.settings;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VectorLocaleProvider_Factory implements Factory<VectorLocaleProvider> {
  private final Provider<SharedPreferences> preferencesProvider;

  public VectorLocaleProvider_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VectorLocaleProvider get() {
    // Reads the provider on every call, so each get() constructs a separate VectorLocaleProvider
    // around the preferences returned at that moment.
    return newInstance(preferencesProvider.get());
  }

  public static VectorLocaleProvider_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new VectorLocaleProvider_Factory(preferencesProvider);
  }

  /**
   * Lets a caller pass preferences directly, without a provider.
   */
  public static VectorLocaleProvider newInstance(SharedPreferences preferences) {
    return new VectorLocaleProvider(preferences);
  }
}
