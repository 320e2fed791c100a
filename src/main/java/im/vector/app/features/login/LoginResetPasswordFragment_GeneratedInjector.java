package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginResetPasswordFragment's injected fields.
 */
public interface LoginResetPasswordFragment_GeneratedInjector {
  void injectLoginResetPasswordFragment(LoginResetPasswordFragment loginResetPasswordFragment);
}
