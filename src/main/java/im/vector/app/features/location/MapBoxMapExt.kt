package im.vector.app.features.location

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

/** The camera of [mapboxMap] (its bearing and tilt kept) over this place at [zoom]. */
fun LocationData.toCameraPosition(zoom: Double, mapboxMap: MapboxMap): CameraPosition =
        CameraPosition.Builder(mapboxMap.cameraPosition).target(LatLng(latitude, longitude)).zoom(zoom).build()
