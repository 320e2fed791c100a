package im.vector.app.features.settings.devtools;

/**
 * Implemented by the fragment component: fills a OutgoingKeyRequestListFragment's injected fields.
 */
public interface OutgoingKeyRequestListFragment_GeneratedInjector {
  void injectOutgoingKeyRequestListFragment(OutgoingKeyRequestListFragment outgoingKeyRequestListFragment);
}
