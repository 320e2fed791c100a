package im.vector.app.features.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the location sharing screen opens on: the room [roomId] the location goes to; with [initialLocationData] it
 * previews that shared place instead, with the pin of [locationOwnerId] (none for a pinned place).
 */
@Parcelize
data class LocationSharingArgs(
        val roomId: String,
        val initialLocationData: LocationData? = null,
        val locationOwnerId: String? = null
) : Parcelable
