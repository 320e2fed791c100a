package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginFragment's injected fields.
 */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
