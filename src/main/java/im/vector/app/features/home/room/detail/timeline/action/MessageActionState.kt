package im.vector.app.features.home.room.detail.timeline.action

import android.os.Parcelable
import com.airbnb.mvrx.MavericksState
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/** The message actions sheet's arguments: the event [eventId] of the room [roomId]. */
@Parcelize
data class TimelineEventFragmentArgs(val eventId: String, val roomId: String) : Parcelable

/**
 * The event of the room [roomId] whose actions the message actions sheet offers ([timelineEvent], once read from the
 * room's store), and those [actions].
 */
data class MessageActionState(
        val roomId: String,
        val eventId: String,
        val timelineEvent: TimelineEvent? = null,
        val actions: List<EventSharedAction> = emptyList()
) : MavericksState {
    constructor(args: TimelineEventFragmentArgs) : this(roomId = args.roomId, eventId = args.eventId)
}
