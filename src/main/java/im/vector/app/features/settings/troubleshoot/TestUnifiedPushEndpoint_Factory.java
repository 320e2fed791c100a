/*
 * Supplies TestUnifiedPushEndpoint objects by resolving a StringProvider and a UnifiedPushHelper
 * from stored providers when get() is called. newInstance is the one place the constructor is
 * invoked, and it can be used directly when both values are already available.
 */
package im.vector.app.features.settings.troubleshoot;

import im.vector.app.core.pushers.UnifiedPushHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestUnifiedPushEndpoint_Factory implements Factory<TestUnifiedPushEndpoint> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<UnifiedPushHelper> unifiedPushHelperProvider;

  public TestUnifiedPushEndpoint_Factory(Provider<StringProvider> stringProvider,
      Provider<UnifiedPushHelper> unifiedPushHelperProvider) {
    this.stringProvider = stringProvider;
    this.unifiedPushHelperProvider = unifiedPushHelperProvider;
  }

  public static TestUnifiedPushEndpoint_Factory create(Provider<StringProvider> stringProvider,
      Provider<UnifiedPushHelper> unifiedPushHelperProvider) {
    return new TestUnifiedPushEndpoint_Factory(stringProvider, unifiedPushHelperProvider);
  }

  public static TestUnifiedPushEndpoint newInstance(StringProvider stringProvider,
      UnifiedPushHelper unifiedPushHelper) {
    // Strings come before the helper here, the reverse of the other UnifiedPush factories in this
    // package. The two types are distinct, so swapping them would not compile.
    return new TestUnifiedPushEndpoint(stringProvider, unifiedPushHelper);
  }

  @Override
  public TestUnifiedPushEndpoint get() {
    return newInstance(stringProvider.get(), unifiedPushHelperProvider.get());
  }
}
