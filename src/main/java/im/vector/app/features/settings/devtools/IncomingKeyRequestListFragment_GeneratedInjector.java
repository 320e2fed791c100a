package im.vector.app.features.settings.devtools;

/**
 * Implemented by the fragment component: fills a IncomingKeyRequestListFragment's injected fields.
 */
public interface IncomingKeyRequestListFragment_GeneratedInjector {
  void injectIncomingKeyRequestListFragment(IncomingKeyRequestListFragment incomingKeyRequestListFragment);
}
