/*
 * Fills the QR-waiting fragment's controller field. injectMembers draws one controller from the
 * provider and writes it through the static injectController, which callers can also use to supply
 * a controller directly.
 */
package im.vector.app.features.crypto.verification.qrconfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationQRWaitingFragment_MembersInjector implements MembersInjector<VerificationQRWaitingFragment> {
  private final Provider<VerificationQRWaitingController> controllerProvider;

  public VerificationQRWaitingFragment_MembersInjector(
      Provider<VerificationQRWaitingController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationQRWaitingFragment> create(
      Provider<VerificationQRWaitingController> controllerProvider) {
    return new VerificationQRWaitingFragment_MembersInjector(controllerProvider);
  }

  /**
   * Each call draws a controller from the provider and assigns it.
   */
  @Override
  public void injectMembers(VerificationQRWaitingFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * This writes straight to the fragment's controller field, which must therefore be reachable
   * from this package.
   */
  public static void injectController(VerificationQRWaitingFragment instance,
      VerificationQRWaitingController controller) {
    instance.controller = controller;
  }
}
