/*
 * Puts a VerificationChooseMethodController into a VerificationChooseMethodFragment after the
 * fragment is built, by setting a field instead of passing it to a constructor.
 */
package im.vector.app.features.crypto.verification.choose;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationChooseMethodFragment_MembersInjector implements MembersInjector<VerificationChooseMethodFragment> {
  private final Provider<VerificationChooseMethodController> controllerProvider;

  public VerificationChooseMethodFragment_MembersInjector(
      Provider<VerificationChooseMethodController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationChooseMethodFragment> create(
      Provider<VerificationChooseMethodController> controllerProvider) {
    return new VerificationChooseMethodFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(VerificationChooseMethodFragment instance) {
    // Asks the Provider for a controller on every injection, so whether fragments share one
    // depends on how the Provider is scoped.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(VerificationChooseMethodFragment instance,
      VerificationChooseMethodController controller) {
    // Writes the field directly, so controller must not be private and must stay visible to this
    // package. Any controller set earlier is replaced.
    instance.controller = controller;
  }
}
