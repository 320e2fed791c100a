/*
 * Creates TestCurrentUnifiedPushDistributor objects on demand by resolving a UnifiedPushHelper and
 * a StringProvider from stored providers. create() and the public constructor are interchangeable
 * ways to build the factory. newInstance lets callers that already hold both dependencies skip the
 * providers.
 */
package im.vector.app.features.settings.troubleshoot;

import im.vector.app.core.pushers.UnifiedPushHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestCurrentUnifiedPushDistributor_Factory implements Factory<TestCurrentUnifiedPushDistributor> {
  private final Provider<UnifiedPushHelper> unifiedPushHelperProvider;

  private final Provider<StringProvider> stringProvider;

  public TestCurrentUnifiedPushDistributor_Factory(
      Provider<UnifiedPushHelper> unifiedPushHelperProvider,
      Provider<StringProvider> stringProvider) {
    this.unifiedPushHelperProvider = unifiedPushHelperProvider;
    this.stringProvider = stringProvider;
  }

  public static TestCurrentUnifiedPushDistributor_Factory create(
      Provider<UnifiedPushHelper> unifiedPushHelperProvider,
      Provider<StringProvider> stringProvider) {
    return new TestCurrentUnifiedPushDistributor_Factory(unifiedPushHelperProvider, stringProvider);
  }

  public static TestCurrentUnifiedPushDistributor newInstance(UnifiedPushHelper unifiedPushHelper,
      StringProvider stringProvider) {
    return new TestCurrentUnifiedPushDistributor(unifiedPushHelper, stringProvider);
  }

  @Override
  public TestCurrentUnifiedPushDistributor get() {
    // The helper is resolved before the string provider, and a fresh
    // TestCurrentUnifiedPushDistributor is constructed on every call.
    return newInstance(unifiedPushHelperProvider.get(), stringProvider.get());
  }
}
