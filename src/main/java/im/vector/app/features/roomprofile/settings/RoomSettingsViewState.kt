package im.vector.app.features.roomprofile.settings

import android.net.Uri
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.roomprofile.RoomProfileArgs
import im.vector.app.features.spaces.manage.SpaceManageArgs
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The room's name, topic and history visibility as its state says, and the avatar, name, topic and visibility being changed.
 */
data class RoomSettingsViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val currentName: String = "",
        val currentTopic: String = "",
        val historyVisibility: String? = null,
        val newName: String? = null,
        val newTopic: String? = null,
        val newHistoryVisibility: String? = null,
        /** The picked image that becomes the room's avatar on save. */
        val avatarUri: Uri? = null,
        val updateState: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)

    constructor(args: SpaceManageArgs) : this(roomId = args.spaceId)

    val hasChanges: Boolean
        get() = avatarUri != null || (newName != null && newName != currentName) || (newTopic != null && newTopic != currentTopic) ||
                (newHistoryVisibility != null && newHistoryVisibility != historyVisibility)
}
