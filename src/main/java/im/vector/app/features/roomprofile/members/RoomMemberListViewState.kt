package im.vector.app.features.roomprofile.members

import androidx.annotation.StringRes
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.fenlavel.chat.R
import im.vector.app.features.roomprofile.RoomProfileArgs
import im.vector.app.features.roomprofile.permissions.PowerLevels
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The room's members, by section, the room's power levels (their roles), and the text they are searched for.
 */
data class RoomMemberListViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val roomMemberSummaries: Async<RoomMemberSummaries> = Uninitialized,
        val powerLevels: PowerLevels? = null,
        val filter: String = ""
) : MavericksState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}

/**
 * The sections of the member list, in the order they are shown.
 */
enum class RoomMemberListCategories(@StringRes val titleRes: Int) {
    JOINED(R.string.room_member_list_joined),
    INVITED(R.string.room_member_list_invited)
}

typealias RoomMemberSummaries = List<Pair<RoomMemberListCategories, List<RoomMemberSummary>>>
