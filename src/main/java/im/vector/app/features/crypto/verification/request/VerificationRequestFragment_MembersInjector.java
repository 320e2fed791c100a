/*
 * Sets the controller field of a VerificationRequestFragment, taking a value from the provider
 * each time injectMembers runs.
 */
package im.vector.app.features.crypto.verification.request;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationRequestFragment_MembersInjector implements MembersInjector<VerificationRequestFragment> {
  private final Provider<VerificationRequestController> controllerProvider;

  public VerificationRequestFragment_MembersInjector(
      Provider<VerificationRequestController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationRequestFragment> create(
      Provider<VerificationRequestController> controllerProvider) {
    return new VerificationRequestFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(VerificationRequestFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static so a caller that already holds a controller can set the field directly. It only assigns
   * the value, with no null check.
   */
  public static void injectController(VerificationRequestFragment instance,
      VerificationRequestController controller) {
    instance.controller = controller;
  }
}
