/*
 * Runs once a map style has loaded and hands the stored fragment, MapboxMap and u_2 value, plus
 * the loaded Style, to handleStyleLoaded. The constructor takes u_2 first, but the call passes the
 * fragment first.
 */
package im.vector.app.features.location.live.map;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.u_2;

public final class LiveLocationSetupMapListener implements Style.OnStyleLoaded {
  public final LiveLocationMapViewFragment fragment;

  public final MapboxMap mapboxMap;

  public final u_2 map;

  public LiveLocationSetupMapListener(u_2 map, LiveLocationMapViewFragment fragment, MapboxMap mapboxMap) {
    this.fragment = fragment;
    this.mapboxMap = mapboxMap;
    this.map = map;
  }

  @Override
  public final void onStyleLoaded(Style loadedStyle) {
    LiveLocationMapViewFragment$setupMap$1$2.handleStyleLoaded(fragment, mapboxMap, map, loadedStyle);
  }
}
