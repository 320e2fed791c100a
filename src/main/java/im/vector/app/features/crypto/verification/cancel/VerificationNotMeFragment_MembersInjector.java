/*
 * Puts a VerificationNotMeController into a VerificationNotMeFragment after the fragment is built,
 * by setting a field instead of passing it to a constructor.
 */
package im.vector.app.features.crypto.verification.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationNotMeFragment_MembersInjector implements MembersInjector<VerificationNotMeFragment> {
  private final Provider<VerificationNotMeController> controllerProvider;

  public VerificationNotMeFragment_MembersInjector(
      Provider<VerificationNotMeController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationNotMeFragment> create(
      Provider<VerificationNotMeController> controllerProvider) {
    return new VerificationNotMeFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(VerificationNotMeFragment instance) {
    // Asks the Provider for a controller on every injection, so whether fragments share one
    // depends on how the Provider is scoped.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(VerificationNotMeFragment instance,
      VerificationNotMeController controller) {
    // Writes the field directly, so controller must not be private and must stay visible to this
    // package.
    instance.controller = controller;
  }
}
