/*
 * Bridges a map-ready event to the fragment, passing the u_2 value and the fragment stored at
 * construction, together with the ready MapboxMap, to
 * LiveLocationMapViewFragment.handleMapViewReady.
 */
package im.vector.app.features.location.live.map;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.u_2;

public final class LiveLocationMapStyleCallback implements OnMapReadyCallback {
  public final u_2 map;

  public final LiveLocationMapViewFragment fragment;

  public LiveLocationMapStyleCallback(u_2 map, LiveLocationMapViewFragment fragment) {
    this.map = map;
    this.fragment = fragment;
  }

  @Override
  public final void onMapReady(MapboxMap mapboxMap) {
    LiveLocationMapViewFragment.handleMapViewReady(map, fragment, mapboxMap);
  }
}
