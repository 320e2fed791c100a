/*
 * Loads the joined rooms once at creation and keeps the search text and shared content in state
 * from the fragment's actions. On a room choice it sends the content there, then posts a view
 * event so the fragment opens that room.
 */
package im.vector.app.features.share

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.withState
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.home.room.list.BreadcrumbsRoomComparator
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * Lists the user's rooms, those viewed lately first, for the content shared into the app, and sends the content to
 * the room chosen.
 */
class IncomingShareViewModel(
        initialState: IncomingShareViewState,
        private val session: Session,
        private val breadcrumbsRoomComparator: BreadcrumbsRoomComparator
) : VectorViewModel<IncomingShareViewState, IncomingShareAction, IncomingShareViewEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<IncomingShareViewModel, IncomingShareViewState> {
        override fun create(initialState: IncomingShareViewState): IncomingShareViewModel
    }

    companion object : MavericksViewModelFactory<IncomingShareViewModel, IncomingShareViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * This is a one-time snapshot that keeps only joined rooms with no room type, so rooms
         * that change while the screen is open aren't reflected.
         */
        val rooms = session.roomService()
                .getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })
                .filter { it.roomType == null }
                .sortedWith(breadcrumbsRoomComparator)
        setState { copy(roomSummaries = rooms) }
    }

    override fun handle(action: IncomingShareAction) {
        when (action) {
            is IncomingShareAction.UpdateSharedData -> setState { copy(sharedData = action.sharedData) }
            is IncomingShareAction.FilterWith -> setState { copy(filter = action.filter) }
            is IncomingShareAction.ShareToRoom -> handleShareToRoom(action.roomSummary)
        }
    }

    /**
     * Reads the current state. If the room isn't found or no content has arrived yet, nothing is
     * sent and no event is posted.
     */
    private fun handleShareToRoom(roomSummary: RoomSummary) = withState { state ->
        val room = session.getRoom(roomSummary.roomId) ?: return@withState
        // Text goes out as a single m.text message event, while each attachment is sent with its
        // own sendMedia call.
        when (val sharedData = state.sharedData ?: return@withState) {
            is SharedData.Text -> room.sendService().sendEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to sharedData.text))
            is SharedData.Attachments -> sharedData.attachmentData.forEach { room.sendService().sendMedia(it, false, emptySet()) }
        }
        // The event is posted after the sends are issued, so the fragment opens the room and
        // finishes only once a send was requested.
        _viewEvents.post(IncomingShareViewEvents.ShareToRoom(roomSummary.roomId))
    }
}
