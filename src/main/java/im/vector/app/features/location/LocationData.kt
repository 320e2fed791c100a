package im.vector.app.features.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place: its [latitude] and [longitude] in degrees and, when known, its [uncertainty] in metres.
 */
@Parcelize
data class LocationData(
        val latitude: Double,
        val longitude: Double,
        val uncertainty: Double?
) : Parcelable

/**
 * The place of a `geo:` URI ("geo:latitude,longitude;u=uncertainty"), or null when it is not one.
 */
fun parseGeo(geo: String): LocationData? {
    val parts = geo.removePrefix("geo:").split(";")
    val coordinates = parts.first().split(",")
    if (!geo.startsWith("geo:") || coordinates.size < 2) return null
    val latitude = coordinates[0].toDoubleOrNull() ?: return null
    val longitude = coordinates[1].toDoubleOrNull() ?: return null
    val uncertainty = parts.drop(1).firstOrNull { it.startsWith("u=") }?.removePrefix("u=")?.toDoubleOrNull()
    return LocationData(latitude, longitude, uncertainty)
}
