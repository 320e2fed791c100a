/*
 * Adapts AccountDataViewModel_Factory to the AccountDataViewModel.Factory interface:
 * create(initialState) simply forwards to the delegate's get. The static create wraps one adapter
 * in an InstanceFactory, so the returned Provider always yields that same adapter.
 */
package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class AccountDataViewModel_Factory_Impl implements AccountDataViewModel.Factory {
  private final AccountDataViewModel_Factory delegateFactory;

  public AccountDataViewModel_Factory_Impl(AccountDataViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountDataViewModel create(AccountDataViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AccountDataViewModel.Factory> create(AccountDataViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AccountDataViewModel_Factory_Impl(delegateFactory));
  }
}
