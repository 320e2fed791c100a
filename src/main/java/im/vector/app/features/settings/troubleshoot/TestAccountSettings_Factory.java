/*
 * Builds TestAccountSettings objects for Dagger from a StringProvider and an ActiveSessionHolder,
 * each taken from a provider stored when the factory is built. Nothing is resolved at
 * construction. Each get() asks both providers for their values and passes them to newInstance, so
 * every call yields a new TestAccountSettings.
 */
package im.vector.app.features.settings.troubleshoot;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestAccountSettings_Factory implements Factory<TestAccountSettings> {
  /**
   * Held as a Provider rather than the value, so the StringProvider is fetched only when get()
   * runs.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public TestAccountSettings_Factory(Provider<StringProvider> stringProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.stringProvider = stringProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public static TestAccountSettings_Factory create(Provider<StringProvider> stringProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new TestAccountSettings_Factory(stringProvider, activeSessionHolderProvider);
  }

  public static TestAccountSettings newInstance(StringProvider stringProvider,
      ActiveSessionHolder activeSessionHolder) {
    return new TestAccountSettings(stringProvider, activeSessionHolder);
  }

  @Override
  public TestAccountSettings get() {
    // Java evaluates arguments left to right, so the string provider is queried before the session
    // holder.
    return newInstance(stringProvider.get(), activeSessionHolderProvider.get());
  }
}
