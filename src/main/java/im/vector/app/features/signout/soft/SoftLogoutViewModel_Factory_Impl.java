/*
 * Adapts SoftLogoutViewModel_Factory to the SoftLogoutViewModel.Factory interface by forwarding
 * create(state) to the delegate's get(state).
 */
package im.vector.app.features.signout.soft;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SoftLogoutViewModel_Factory_Impl implements SoftLogoutViewModel.Factory {
  private final SoftLogoutViewModel_Factory delegateFactory;

  public SoftLogoutViewModel_Factory_Impl(SoftLogoutViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SoftLogoutViewModel create(SoftLogoutViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<SoftLogoutViewModel.Factory> create(SoftLogoutViewModel_Factory delegateFactory) {
    // InstanceFactory wraps a single Impl, so the returned provider hands out that same instance
    // every time.
    return InstanceFactory.create(new SoftLogoutViewModel_Factory_Impl(delegateFactory));
  }
}
