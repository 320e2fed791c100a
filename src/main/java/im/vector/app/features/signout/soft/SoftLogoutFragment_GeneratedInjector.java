package im.vector.app.features.signout.soft;

/**
 * Implemented by its Hilt component: fills a SoftLogoutFragment's injected fields.
 */
public interface SoftLogoutFragment_GeneratedInjector {
  void injectSoftLogoutFragment(SoftLogoutFragment softLogoutFragment);
}
