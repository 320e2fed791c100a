package im.vector.app.features.usercode;

/**
 * Implemented by its Hilt component: fills a UserCodeActivity's injected fields.
 */
public interface UserCodeActivity_GeneratedInjector {
  void injectUserCodeActivity(UserCodeActivity userCodeActivity);
}
