/*
 * Bridges the map's ready event to the fragment by passing the stored fragment, the position given
 * at construction and the ready MapboxMap to LiveLocationMapViewFragment.handleMapReady.
 */
package im.vector.app.features.location.live.map;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

public final class LiveLocationMapReadyCallback implements OnMapReadyCallback {
  public final LiveLocationMapViewFragment fragment;

  public final int position;

  public LiveLocationMapReadyCallback(LiveLocationMapViewFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public final void onMapReady(MapboxMap mapboxMap) {
    LiveLocationMapViewFragment.handleMapReady(fragment, position, mapboxMap);
  }
}
