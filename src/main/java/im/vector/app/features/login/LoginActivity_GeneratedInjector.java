package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginActivity's injected fields.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
