/*
 * Sets the controller field of the scanned-by-other QR fragment. injectMembers takes one
 * controller from the provider and assigns it through the static injectController, which also
 * accepts a controller that is already built.
 */
package im.vector.app.features.crypto.verification.qrconfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationQrScannedByOtherFragment_MembersInjector implements MembersInjector<VerificationQrScannedByOtherFragment> {
  private final Provider<VerificationQrScannedByOtherController> controllerProvider;

  public VerificationQrScannedByOtherFragment_MembersInjector(
      Provider<VerificationQrScannedByOtherController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationQrScannedByOtherFragment> create(
      Provider<VerificationQrScannedByOtherController> controllerProvider) {
    return new VerificationQrScannedByOtherFragment_MembersInjector(controllerProvider);
  }

  /**
   * Each call pulls one controller from the provider and assigns it to the fragment.
   */
  @Override
  public void injectMembers(VerificationQrScannedByOtherFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * The assignment writes the fragment's controller field directly, so that field must be
   * reachable from this package.
   */
  public static void injectController(VerificationQrScannedByOtherFragment instance,
      VerificationQrScannedByOtherController controller) {
    instance.controller = controller;
  }
}
