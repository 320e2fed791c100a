package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a SSORedirectRouterActivity's injected fields.
 */
public interface SSORedirectRouterActivity_GeneratedInjector {
  void injectSSORedirectRouterActivity(SSORedirectRouterActivity sSORedirectRouterActivity);
}
