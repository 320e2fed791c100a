package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginServerSelectionFragment's injected fields.
 */
public interface LoginServerSelectionFragment_GeneratedInjector {
  void injectLoginServerSelectionFragment(LoginServerSelectionFragment loginServerSelectionFragment);
}
