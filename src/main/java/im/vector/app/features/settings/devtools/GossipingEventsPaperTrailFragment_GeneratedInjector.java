package im.vector.app.features.settings.devtools;

/**
 * Implemented by the fragment component: fills a GossipingEventsPaperTrailFragment's injected fields.
 */
public interface GossipingEventsPaperTrailFragment_GeneratedInjector {
  void injectGossipingEventsPaperTrailFragment(GossipingEventsPaperTrailFragment gossipingEventsPaperTrailFragment);
}
