/*
 * Provides TestPushRulesSettings objects by resolving an ActiveSessionHolder and a StringProvider
 * from two providers captured when the factory is built. The static create mirrors the
 * constructor. newInstance holds the only constructor call, so get() and direct callers build
 * instances the same way.
 */
package im.vector.app.features.settings.troubleshoot;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestPushRulesSettings_Factory implements Factory<TestPushRulesSettings> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<StringProvider> stringProvider;

  public TestPushRulesSettings_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<StringProvider> stringProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.stringProvider = stringProvider;
  }

  public static TestPushRulesSettings_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<StringProvider> stringProvider) {
    return new TestPushRulesSettings_Factory(activeSessionHolderProvider, stringProvider);
  }

  public static TestPushRulesSettings newInstance(ActiveSessionHolder activeSessionHolder,
      StringProvider stringProvider) {
    return new TestPushRulesSettings(activeSessionHolder, stringProvider);
  }

  @Override
  public TestPushRulesSettings get() {
    // The session holder is fetched first, and every call produces a new TestPushRulesSettings.
    return newInstance(activeSessionHolderProvider.get(), stringProvider.get());
  }
}
