package im.vector.app.features.signout.soft;

/**
 * Implemented by its Hilt component: fills a SoftLogoutActivity's injected fields.
 */
public interface SoftLogoutActivity_GeneratedInjector {
  void injectSoftLogoutActivity(SoftLogoutActivity softLogoutActivity);
}
