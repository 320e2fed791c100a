/*
 * Adapts the view model factory to the BeeperVerificationTroubleshootViewModel.Factory interface
 * by passing each initial state straight to the delegate's get. The static create wraps one Impl
 * in an InstanceFactory, so every lookup through that provider returns the same adapter.
 */
package im.vector.app.features.crypto.verification.conclusion;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class BeeperVerificationTroubleshootViewModel_Factory_Impl implements BeeperVerificationTroubleshootViewModel.Factory {
  private final BeeperVerificationTroubleshootViewModel_Factory delegateFactory;

  public BeeperVerificationTroubleshootViewModel_Factory_Impl(
      BeeperVerificationTroubleshootViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BeeperVerificationTroubleshootViewModel create(
      BeeperVerificationTroubleshootViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<BeeperVerificationTroubleshootViewModel.Factory> create(
      BeeperVerificationTroubleshootViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BeeperVerificationTroubleshootViewModel_Factory_Impl(delegateFactory));
  }
}
