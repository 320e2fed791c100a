package im.vector.app.features.settings.devtools;

/**
 * Implemented by the fragment component: fills a KeyRequestsFragment's injected fields.
 */
public interface KeyRequestsFragment_GeneratedInjector {
  void injectKeyRequestsFragment(KeyRequestsFragment keyRequestsFragment);
}
