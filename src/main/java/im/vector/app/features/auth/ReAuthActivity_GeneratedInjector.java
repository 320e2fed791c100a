package im.vector.app.features.auth;

/**
 * Implemented by its Hilt component: fills a ReAuthActivity's injected fields.
 */
public interface ReAuthActivity_GeneratedInjector {
  void injectReAuthActivity(ReAuthActivity reAuthActivity);
}
