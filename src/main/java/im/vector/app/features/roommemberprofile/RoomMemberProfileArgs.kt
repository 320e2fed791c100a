package im.vector.app.features.roommemberprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user whose profile is shown, and the room it is shown from (null outside a room).
 */
@Parcelize
data class RoomMemberProfileArgs(
        val userId: String,
        val roomId: String? = null
) : Parcelable
