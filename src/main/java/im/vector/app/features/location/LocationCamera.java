package im.vector.app.features.location;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Holds a [LocationData] and a zoom level for the camera.
 */
public final class LocationCamera {

    /**
     * Both fields are final, so changing the camera target means creating a new LocationCamera.
     */
    public final LocationData location;
    public final double zoomLevel;

    public LocationCamera(LocationData location, double zoomLevel) {
        this.location = location;
        this.zoomLevel = zoomLevel;
    }

    /**
     * Get camera position from coordinates and zoom level.
     */
    public final CameraPosition toCameraPosition(MapboxMap mapboxMap) {
        // The location and zoom pass unchanged to the extension function, together with the given
        // map.
        return MapBoxMapExtKt.toCameraPosition(location, zoomLevel, mapboxMap);
    }
}
