/*
 * Produces TestDeviceSettings instances by combining VectorPreferences and a StringProvider, both
 * obtained from providers held since construction. get() delegates to newInstance, so the
 * provider-backed path and direct construction go through the same constructor call.
 */
package im.vector.app.features.settings.troubleshoot;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestDeviceSettings_Factory implements Factory<TestDeviceSettings> {
  /**
   * Held as a Provider so the preferences object is fetched at get() time rather than when the
   * factory is built.
   */
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<StringProvider> stringProvider;

  public TestDeviceSettings_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.stringProvider = stringProvider;
  }

  public static TestDeviceSettings_Factory create(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    return new TestDeviceSettings_Factory(vectorPreferencesProvider, stringProvider);
  }

  public static TestDeviceSettings newInstance(VectorPreferences vectorPreferences,
      StringProvider stringProvider) {
    return new TestDeviceSettings(vectorPreferences, stringProvider);
  }

  @Override
  public TestDeviceSettings get() {
    return newInstance(vectorPreferencesProvider.get(), stringProvider.get());
  }
}
