package im.vector.app.features.room

import com.airbnb.mvrx.MavericksState
import im.vector.app.features.home.room.detail.NativeSMSTimelineArgs
import im.vector.app.features.home.room.detail.arguments.TimelineArgs

/**
 * The room whose membership a room screen requires; null while the screen shows an SMS thread,
 * which has no membership.
 */
data class RequireActiveMembershipViewState(
        val roomId: String? = null
) : MavericksState {

    constructor(args: TimelineArgs) : this(roomId = args.roomId)

    constructor(args: NativeSMSTimelineArgs) : this(roomId = null)
}
