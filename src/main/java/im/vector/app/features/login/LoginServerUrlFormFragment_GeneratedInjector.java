package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginServerUrlFormFragment's injected fields.
 */
public interface LoginServerUrlFormFragment_GeneratedInjector {
  void injectLoginServerUrlFormFragment(LoginServerUrlFormFragment loginServerUrlFormFragment);
}
