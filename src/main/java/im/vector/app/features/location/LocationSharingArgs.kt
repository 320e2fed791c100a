package im.vector.app.features.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the location sharing screen opens on: the room [roomId] the location goes to.
 */
@Parcelize
data class LocationSharingArgs(
        val roomId: String
) : Parcelable
