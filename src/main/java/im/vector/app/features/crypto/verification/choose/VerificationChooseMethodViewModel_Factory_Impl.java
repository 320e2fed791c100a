/*
 * Adapts VerificationChooseMethodViewModel_Factory to the
 * VerificationChooseMethodViewModel.Factory interface. Each create call passes its initial state
 * straight to the delegate's get method.
 */
package im.vector.app.features.crypto.verification.choose;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class VerificationChooseMethodViewModel_Factory_Impl implements VerificationChooseMethodViewModel.Factory {
  private final VerificationChooseMethodViewModel_Factory delegateFactory;

  public VerificationChooseMethodViewModel_Factory_Impl(
      VerificationChooseMethodViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerificationChooseMethodViewModel create(VerificationChooseMethodViewState initialState) {
    // Adds no logic of its own. The Session and the construction both come from the delegate.
    return delegateFactory.get(initialState);
  }

  public static Provider<VerificationChooseMethodViewModel.Factory> create(
      VerificationChooseMethodViewModel_Factory delegateFactory) {
    // Wraps one adapter in InstanceFactory, so the returned Provider hands out that same adapter
    // object on every get.
    return InstanceFactory.create(new VerificationChooseMethodViewModel_Factory_Impl(delegateFactory));
  }
}
