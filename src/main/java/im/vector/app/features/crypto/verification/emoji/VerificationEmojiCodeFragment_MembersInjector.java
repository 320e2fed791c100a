/*
 * Sets the controller field of a VerificationEmojiCodeFragment. injectMembers takes a controller
 * from the provider on each call and passes it to the static injectController, which assigns the
 * field directly. The field must therefore stay accessible to this package.
 */
package im.vector.app.features.crypto.verification.emoji;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationEmojiCodeFragment_MembersInjector implements MembersInjector<VerificationEmojiCodeFragment> {
  private final Provider<VerificationEmojiCodeController> controllerProvider;

  public VerificationEmojiCodeFragment_MembersInjector(
      Provider<VerificationEmojiCodeController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VerificationEmojiCodeFragment> create(
      Provider<VerificationEmojiCodeController> controllerProvider) {
    return new VerificationEmojiCodeFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(VerificationEmojiCodeFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(VerificationEmojiCodeFragment instance,
      VerificationEmojiCodeController controller) {
    // Replaces any earlier controller, and no null check is done here.
    instance.controller = controller;
  }
}
