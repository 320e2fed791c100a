package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginCaptchaFragment's injected fields.
 */
public interface LoginCaptchaFragment_GeneratedInjector {
  void injectLoginCaptchaFragment(LoginCaptchaFragment loginCaptchaFragment);
}
