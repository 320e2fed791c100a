/*
 * Supplies TestAvailableUnifiedPushDistributors instances to Dagger from three providers: a
 * UnifiedPushHelper, a StringProvider and an FcmHelper. The constructor and the static create only
 * store the providers. Nothing is resolved until get() asks each one for its value and hands the
 * three results to newInstance, which calls the constructor directly.
 */
package im.vector.app.features.settings.troubleshoot;

import im.vector.app.core.pushers.UnifiedPushHelper;

import javax.inject.Provider;

import im.vector.app.core.pushers.FcmHelper;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestAvailableUnifiedPushDistributors_Factory implements Factory<TestAvailableUnifiedPushDistributors> {
  private final Provider<UnifiedPushHelper> unifiedPushHelperProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<FcmHelper> fcmHelperProvider;

  public TestAvailableUnifiedPushDistributors_Factory(
      Provider<UnifiedPushHelper> unifiedPushHelperProvider, Provider<StringProvider> stringProvider,
      Provider<FcmHelper> fcmHelperProvider) {
    this.unifiedPushHelperProvider = unifiedPushHelperProvider;
    this.stringProvider = stringProvider;
    this.fcmHelperProvider = fcmHelperProvider;
  }

  public static TestAvailableUnifiedPushDistributors_Factory create(
      Provider<UnifiedPushHelper> unifiedPushHelperProvider, Provider<StringProvider> stringProvider,
      Provider<FcmHelper> fcmHelperProvider) {
    return new TestAvailableUnifiedPushDistributors_Factory(unifiedPushHelperProvider, stringProvider, fcmHelperProvider);
  }

  public static TestAvailableUnifiedPushDistributors newInstance(UnifiedPushHelper unifiedPushHelper,
      StringProvider stringProvider, FcmHelper fcmHelper) {
    // Argument order must match the target constructor, and since the three types differ, a
    // mismatch fails to compile rather than swapping values.
    return new TestAvailableUnifiedPushDistributors(unifiedPushHelper, stringProvider, fcmHelper);
  }

  @Override
  public TestAvailableUnifiedPushDistributors get() {
    // A null provider stored earlier shows up only here, as a NullPointerException.
    return newInstance(unifiedPushHelperProvider.get(), stringProvider.get(), fcmHelperProvider.get());
  }
}
