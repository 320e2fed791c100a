package im.vector.app.features.spaces.manage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the space's manage screen opens on.
 */
enum class ManageType {
    /** The user's rooms that can be added to the space. */
    AddRooms,

    /** The rooms the space holds. */
    ManageRooms
}

@Parcelize
data class SpaceManageArgs(
        val spaceId: String,
        val manageType: ManageType
) : Parcelable
