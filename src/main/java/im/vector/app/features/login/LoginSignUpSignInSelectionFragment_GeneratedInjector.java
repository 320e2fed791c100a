package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginSignUpSignInSelectionFragment's injected fields.
 */
public interface LoginSignUpSignInSelectionFragment_GeneratedInjector {
  void injectLoginSignUpSignInSelectionFragment(LoginSignUpSignInSelectionFragment loginSignUpSignInSelectionFragment);
}
