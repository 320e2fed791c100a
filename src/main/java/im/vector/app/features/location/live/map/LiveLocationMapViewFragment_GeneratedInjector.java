package im.vector.app.features.location.live.map;

/**
 * Implemented by its Hilt component: fills a LiveLocationMapViewFragment's injected fields.
 */
public interface LiveLocationMapViewFragment_GeneratedInjector {
  void injectLiveLocationMapViewFragment(LiveLocationMapViewFragment liveLocationMapViewFragment);
}
