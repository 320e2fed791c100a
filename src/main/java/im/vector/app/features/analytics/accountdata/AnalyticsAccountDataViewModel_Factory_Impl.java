/*
 * Adapts AnalyticsAccountDataViewModel_Factory to the view model's nested Factory interface.
 * create(initialState) only forwards to the delegate's get, where the injected Session and
 * VectorAnalytics are combined with the caller's state.
 */
package im.vector.app.features.analytics.accountdata;

import javax.inject.Provider;

import app.chat.ui.EmptyState;

import dagger.internal.InstanceFactory;

public final class AnalyticsAccountDataViewModel_Factory_Impl implements AnalyticsAccountDataViewModel.Factory {
  private final AnalyticsAccountDataViewModel_Factory delegateFactory;

  public AnalyticsAccountDataViewModel_Factory_Impl(
      AnalyticsAccountDataViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AnalyticsAccountDataViewModel create(EmptyState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AnalyticsAccountDataViewModel.Factory> create(
      AnalyticsAccountDataViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter, so every request through the returned Provider
    // yields the same instance.
    return InstanceFactory.create(new AnalyticsAccountDataViewModel_Factory_Impl(delegateFactory));
  }
}
