/*
 * Produces TestUnifiedPushGateway objects from a UnifiedPushHelper and a StringProvider, each held
 * as a provider so the values are fetched only when get() runs. The constructor and create both
 * just store the providers, and get() forwards the resolved values to newInstance.
 */
package im.vector.app.features.settings.troubleshoot;

import im.vector.app.core.pushers.UnifiedPushHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestUnifiedPushGateway_Factory implements Factory<TestUnifiedPushGateway> {
  private final Provider<UnifiedPushHelper> unifiedPushHelperProvider;

  private final Provider<StringProvider> stringProvider;

  public TestUnifiedPushGateway_Factory(Provider<UnifiedPushHelper> unifiedPushHelperProvider,
      Provider<StringProvider> stringProvider) {
    this.unifiedPushHelperProvider = unifiedPushHelperProvider;
    this.stringProvider = stringProvider;
  }

  public static TestUnifiedPushGateway_Factory create(
      Provider<UnifiedPushHelper> unifiedPushHelperProvider, Provider<StringProvider> stringProvider) {
    return new TestUnifiedPushGateway_Factory(unifiedPushHelperProvider, stringProvider);
  }

  public static TestUnifiedPushGateway newInstance(UnifiedPushHelper unifiedPushHelper,
      StringProvider stringProvider) {
    return new TestUnifiedPushGateway(unifiedPushHelper, stringProvider);
  }

  @Override
  public TestUnifiedPushGateway get() {
    // The helper is resolved first, then the strings, matching the constructor's order, and every
    // call builds a new TestUnifiedPushGateway.
    return newInstance(unifiedPushHelperProvider.get(), stringProvider.get());
  }
}
