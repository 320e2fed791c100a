package im.vector.app.features.devtools

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The room developer tools: which page is shown, the room's state events and the event being written.
 */
data class RoomDevToolViewState(
        val roomId: String = "",
        val displayMode: Mode = Mode.Root,
        val stateEvents: List<Event> = emptyList(),
        val sendEventDraft: SendEventDraft? = null,
        val sendRequest: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: RoomDevToolActivity.Args) : this(roomId = args.roomId)

    /** The page shown. */
    sealed interface Mode {
        object Root : Mode
        object StateEventList : Mode
        data class SendEventForm(val isState: Boolean) : Mode
        /** A state event of the room, its content open for editing and sending again. */
        object EditEventContent : Mode
    }

    /** The event being written in the send form. */
    data class SendEventDraft(
            val type: String? = null,
            val stateKey: String? = null,
            val content: String? = null
    )
}
