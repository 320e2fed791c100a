package im.vector.app.features.location.live.map;

/**
 * Implemented by its Hilt component: fills a LiveLocationMapViewActivity's injected fields.
 */
public interface LiveLocationMapViewActivity_GeneratedInjector {
  void injectLiveLocationMapViewActivity(LiveLocationMapViewActivity liveLocationMapViewActivity);
}
