package im.vector.app.features.location.live.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the live location map opens on: the room [roomId] whose live locations it shows.
 */
@Parcelize
data class LiveLocationMapViewArgs(
        val roomId: String
) : Parcelable
