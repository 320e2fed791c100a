/*
 * Fills the controller field of a VerificationConclusionFragment. injectMembers asks the provider
 * for a controller on each call and hands it to the static injectController. injectController
 * writes the field directly, so that field must be reachable from this package.
 */
package im.vector.app.features.crypto.verification.conclusion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationConclusionFragment_MembersInjector implements MembersInjector<VerificationConclusionFragment> {
  private final Provider<VerificationConclusionController> controllerProvider;

  public VerificationConclusionFragment_MembersInjector(
      Provider<VerificationConclusionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationConclusionFragment> create(
      Provider<VerificationConclusionController> controllerProvider) {
    return new VerificationConclusionFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(VerificationConclusionFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(VerificationConclusionFragment instance,
      VerificationConclusionController controller) {
    // Overwrites any earlier value, and nothing here checks the controller for null.
    instance.controller = controller;
  }
}
