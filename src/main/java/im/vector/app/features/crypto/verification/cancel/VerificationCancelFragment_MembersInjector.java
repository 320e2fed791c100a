/*
 * Puts a VerificationCancelController into a VerificationCancelFragment after the fragment is
 * built, by setting a field instead of passing it to a constructor.
 */
package im.vector.app.features.crypto.verification.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCancelFragment_MembersInjector implements MembersInjector<VerificationCancelFragment> {
  private final Provider<VerificationCancelController> controllerProvider;

  public VerificationCancelFragment_MembersInjector(
      Provider<VerificationCancelController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationCancelFragment> create(
      Provider<VerificationCancelController> controllerProvider) {
    return new VerificationCancelFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(VerificationCancelFragment instance) {
    // Asks the Provider for a controller on every injection, so whether fragments share one
    // depends on how the Provider is scoped.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(VerificationCancelFragment instance,
      VerificationCancelController controller) {
    // Writes the field directly, so controller must not be private and must stay visible to this
    // package.
    instance.controller = controller;
  }
}
