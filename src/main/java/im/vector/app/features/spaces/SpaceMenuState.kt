package im.vector.app.features.spaces

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * A space's menu: the space, and what the user's power level in it lets them do.
 */
data class SpaceMenuState(
        val spaceId: String,
        val spaceSummary: RoomSummary? = null,
        val canInvite: Boolean = false,
        val canAddChild: Boolean = false
) : MavericksState {

    constructor(args: SpaceSettingsMenuBottomSheet.Args) : this(spaceId = args.spaceId)
}
