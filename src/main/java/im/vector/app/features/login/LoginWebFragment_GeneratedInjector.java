package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginWebFragment's injected fields.
 */
public interface LoginWebFragment_GeneratedInjector {
  void injectLoginWebFragment(LoginWebFragment loginWebFragment);
}
