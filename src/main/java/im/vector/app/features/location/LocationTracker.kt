package im.vector.app.features.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.BuildMeta
import timber.log.Timber

/**
 * Follows the device's location for the location sharing screens and the live location service: once started (with
 * the location permission granted), each fix of an enabled provider goes to the callbacks as a [LocationData]; with
 * no provider enabled they are told so.
 */
class LocationTracker(
        private val context: Context,
        private val activeSessionHolder: ActiveSessionHolder,
        private val buildMeta: BuildMeta
) : LocationListener {

    interface Callback {
        fun onLocationUpdate(locationData: LocationData)
        fun onNoLocationProviderAvailable()
    }

    private val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)

    private val callbacks = mutableListOf<Callback>()

    /** The last place a provider gave, or null before the first fix. */
    var lastLocation: LocationData? = null
        private set

    fun addCallback(callback: Callback) {
        if (callback !in callbacks) callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
        if (callbacks.isEmpty()) stop()
    }

    /** Asks the enabled providers for the device's location; nothing without the location permission. */
    fun start() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val providers = locationManager?.getProviders(true).orEmpty().filter { it != LocationManager.PASSIVE_PROVIDER }
        if (providers.isEmpty()) {
            Timber.w("## LocationTracker. There is no location provider available")
            callbacks.toList().forEach { it.onNoLocationProviderAvailable() }
            return
        }
        providers.forEach { provider ->
            locationManager!!.getLastKnownLocation(provider)?.let(::onLocationChanged)
            locationManager.requestLocationUpdates(provider, MIN_TIME_TO_UPDATE_LOCATION_MILLIS, MIN_DISTANCE_TO_UPDATE_LOCATION_METERS, this, Looper.getMainLooper())
        }
    }

    fun stop() {
        locationManager?.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        val locationData = LocationData(location.latitude, location.longitude, location.accuracy.toDouble().takeIf { location.hasAccuracy() })
        lastLocation = locationData
        callbacks.toList().forEach { it.onLocationUpdate(locationData) }
    }

    private companion object {
        const val MIN_TIME_TO_UPDATE_LOCATION_MILLIS = 5_000L
        const val MIN_DISTANCE_TO_UPDATE_LOCATION_METERS = 10f
    }
}
