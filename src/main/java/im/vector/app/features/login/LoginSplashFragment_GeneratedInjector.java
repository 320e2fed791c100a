package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginSplashFragment's injected fields.
 */
public interface LoginSplashFragment_GeneratedInjector {
  void injectLoginSplashFragment(LoginSplashFragment loginSplashFragment);
}
