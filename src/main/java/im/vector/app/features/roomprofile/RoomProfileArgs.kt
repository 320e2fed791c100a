package im.vector.app.features.roomprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The room whose profile screens are shown.
 */
@Parcelize
data class RoomProfileArgs(
        val roomId: String
) : Parcelable
