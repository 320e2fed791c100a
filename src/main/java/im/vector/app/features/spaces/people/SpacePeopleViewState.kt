package im.vector.app.features.spaces.people

import android.os.Parcelable
import com.airbnb.mvrx.MavericksState
import im.vector.app.features.roomprofile.permissions.PowerLevels
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

@Parcelize
data class SpacePeopleArgs(
        val spaceId: String
) : Parcelable

/**
 * The joined members of a space, the space's power levels (their roles), and the text that narrows them.
 */
data class SpacePeopleViewState(
        val spaceId: String,
        val spaceName: String? = null,
        val members: List<RoomMemberSummary> = emptyList(),
        val powerLevels: PowerLevels? = null,
        val currentFilter: String = ""
) : MavericksState {

    constructor(args: SpacePeopleArgs) : this(spaceId = args.spaceId)
}
