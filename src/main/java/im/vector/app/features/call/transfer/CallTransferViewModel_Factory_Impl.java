/*
 * Adapts CallTransferViewModel_Factory to the CallTransferViewModel.Factory interface.
 * create(initialState) passes the state to the delegate's get, and the static create wraps one
 * adapter in a Provider through InstanceFactory.
 */
package im.vector.app.features.call.transfer;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CallTransferViewModel_Factory_Impl implements CallTransferViewModel.Factory {
  private final CallTransferViewModel_Factory delegateFactory;

  public CallTransferViewModel_Factory_Impl(CallTransferViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CallTransferViewModel create(CallTransferViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<CallTransferViewModel.Factory> create(
      CallTransferViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CallTransferViewModel_Factory_Impl(delegateFactory));
  }
}
