package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginResetPasswordSuccessFragment's injected fields.
 */
public interface LoginResetPasswordSuccessFragment_GeneratedInjector {
  void injectLoginResetPasswordSuccessFragment(LoginResetPasswordSuccessFragment loginResetPasswordSuccessFragment);
}
