/*
 * Adapts RequireActiveMembershipViewModel_Factory to the RequireActiveMembershipViewModel.Factory
 * interface, so callers pass only the initial state. create(initialState) forwards to the
 * delegate's get. The static create wraps one new adapter in an InstanceFactory, so every Provider
 * get returns that same adapter.
 */
package im.vector.app.features.room;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RequireActiveMembershipViewModel_Factory_Impl implements RequireActiveMembershipViewModel.Factory {
  private final RequireActiveMembershipViewModel_Factory delegateFactory;

  public RequireActiveMembershipViewModel_Factory_Impl(
      RequireActiveMembershipViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RequireActiveMembershipViewModel create(
      RequireActiveMembershipViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<RequireActiveMembershipViewModel.Factory> create(
      RequireActiveMembershipViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RequireActiveMembershipViewModel_Factory_Impl(delegateFactory));
  }
}
