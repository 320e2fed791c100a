/*
 * Adapts VerificationBottomSheetViewModel_Factory to the VerificationBottomSheetViewModel.Factory
 * interface, forwarding each create call and its initial state to the wrapped factory's get.
 */
package im.vector.app.features.crypto.verification;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class VerificationBottomSheetViewModel_Factory_Impl implements VerificationBottomSheetViewModel.Factory {
  private final VerificationBottomSheetViewModel_Factory delegateFactory;

  public VerificationBottomSheetViewModel_Factory_Impl(
      VerificationBottomSheetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerificationBottomSheetViewModel create(VerificationBottomSheetViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps one adapter instance in an InstanceFactory, so the returned Provider hands out that same
   * adapter every time.
   */
  public static Provider<VerificationBottomSheetViewModel.Factory> create(
      VerificationBottomSheetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerificationBottomSheetViewModel_Factory_Impl(delegateFactory));
  }
}
