package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginResetPasswordMailConfirmationFragment's injected fields.
 */
public interface LoginResetPasswordMailConfirmationFragment_GeneratedInjector {
  void injectLoginResetPasswordMailConfirmationFragment(LoginResetPasswordMailConfirmationFragment loginResetPasswordMailConfirmationFragment);
}
