/*
 * Declares the sheet's actions, its one-shot view events and the view model that resolves a
 * matrix.to link. Resolution runs once in init from the session's local data: a user id becomes a
 * user item, a room id or alias goes through loadRoom, and anything else becomes a Fail. Actions
 * open a direct chat or join through the link's via servers, then post a navigation or error event
 * for the sheet.
 */
package im.vector.app.features.matrixto

import app.errors.ErrorDescriber
import app.membership.roomMemberQueryParams
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.createdirect.DirectRoomHelper
import im.vector.app.features.permalink.MatrixToLink
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.gallarel.android.sdk.api.util.MatrixItem
import org.gallarel.android.sdk.api.util.toMatrixItem

sealed class MatrixToAction : VectorViewModelAction {
    data class StartChattingWithUser(val matrixItem: MatrixItem) : MatrixToAction()
    data class JoinRoom(val roomIdOrAlias: String) : MatrixToAction()
    data class JoinSpace(val spaceIdOrAlias: String) : MatrixToAction()
}

sealed class MatrixToViewEvents : VectorViewEvents {
    data class NavigateToRoom(val roomId: String) : MatrixToViewEvents()
    data class NavigateToSpace(val spaceId: String) : MatrixToViewEvents()
    data class ShowModalError(val error: String) : MatrixToViewEvents()
}

/**
 * Reads the matrix.to link of the sheet (`#/<user, room or alias>[/<event>][?via=<server>]`) and finds what it names in
 * the session: a user, or a room or space with its topic and joined members. Its actions open the direct chat with the
 * user, or join the room or space (when the user is not in it yet) and then open it.
 */
class MatrixToBottomSheetViewModel(
        initialState: MatrixToBottomSheetState,
        private val session: Session,
        private val stringProvider: StringProvider,
        private val directRoomHelper: DirectRoomHelper,
        private val errorFormatter: ErrorDescriber,
        private val analyticsTracker: AnalyticsTracker
) : VectorViewModel<MatrixToBottomSheetState, MatrixToAction, MatrixToViewEvents>(initialState) {

    /**
     * Builds the view model from its initial state; the companion's hiltMavericksViewModelFactory
     * is what Mavericks calls to get one.
     */
    interface Factory : MavericksAssistedViewModelFactory<MatrixToBottomSheetViewModel, MatrixToBottomSheetState> {
        override fun create(initialState: MatrixToBottomSheetState): MatrixToBottomSheetViewModel
    }

    companion object : MavericksViewModelFactory<MatrixToBottomSheetViewModel, MatrixToBottomSheetState> by hiltMavericksViewModelFactory()

    init {
        val link = MatrixToLink.parse(initialState.deepLink)
        /**
         * Only the first path element decides the kind. A link that fails to parse gives the empty
         * string and so the malformed-link failure.
         */
        val identifier = link?.path?.first().orEmpty()
        /**
         * Via servers are stored before any branch, so join can pass them whatever the resolution
         * result.
         */
        setState { copy(viaServers = link?.viaServers.orEmpty()) }
        when {
            identifier.isEmpty() ->
                setState { copy(matrixItem = Fail(IllegalArgumentException(stringProvider.getString(R.string.permalink_malformed)))) }
            // A user unknown to the session still resolves, as a bare UserItem holding only the
            // id, so a lookup miss never becomes a Fail.
            identifier.startsWith("@") ->
                setState { copy(matrixItem = Success(session.userService().getUser(identifier)?.toMatrixItem() ?: MatrixItem.UserItem(identifier))) }
            // The first character decides: '!' marks a room id and '#' an alias. Any other
            // character falls to the malformed case.
            identifier.startsWith("!") || identifier.startsWith("#") -> loadRoom(identifier)
            else -> setState { copy(matrixItem = Fail(IllegalArgumentException(stringProvider.getString(R.string.permalink_malformed)))) }
        }
    }

    private fun loadRoom(roomIdOrAlias: String) {
        // A room missing from the local summaries gives null summary, room and members; the item
        // is then a bare RoomItem, not a Fail.
        val summary = findSummary(roomIdOrAlias)
        val room = summary?.let { session.getRoom(it.roomId) }
        val isSpace = summary?.roomType == ROOM_TYPE_SPACE
        // Only joined members other than the current user are kept; they fill peopleYouKnow.
        val members = room?.membershipService()?.getRoomMembers(roomMemberQueryParams {
            memberships = listOf(Membership.JOIN)
            excludeSelf = true
        }).orEmpty()
        setState {
            copy(
                    matrixItem = Success(when {
                        summary == null -> MatrixItem.RoomItem(roomIdOrAlias)
                        isSpace -> MatrixItem.SpaceItem(summary.roomId, summary.displayName, summary.avatarUrl)
                        else -> summary.toMatrixItem()
                    }),
                    roomSummary = summary,
                    topic = room?.stateService()?.getStateEvents(setOf(EVENT_TYPE_TOPIC))?.firstOrNull()?.content?.get("topic") as? String,
                    peopleYouKnow = members.map { MatrixItem.UserItem(it.userId, it.displayName, it.avatarUrl) }
            )
        }
    }

    /**
     * Room ids are looked up directly. An alias matches only a summary whose canonicalAlias equals
     * it exactly.
     */
    private fun findSummary(roomIdOrAlias: String) = if (roomIdOrAlias.startsWith("!")) {
        session.roomService().getRoomSummary(roomIdOrAlias)
    } else {
        session.roomService().getRoomSummaries(roomSummaryQueryParams()).firstOrNull { it.canonicalAlias == roomIdOrAlias }
    }

    override fun handle(action: MatrixToAction) {
        when (action) {
            is MatrixToAction.StartChattingWithUser -> viewModelScope.launch {
                // Any exception from ensureDMExists becomes an error event, so the coroutine does
                // not fail. On success, the returned id is the room to open.
                _viewEvents.post(runCatching { directRoomHelper.ensureDMExists(action.matrixItem.id) }.fold(
                        { MatrixToViewEvents.NavigateToRoom(it) }, { MatrixToViewEvents.ShowModalError(errorFormatter.describe(it)) }))
            }
            is MatrixToAction.JoinRoom -> join(action.roomIdOrAlias) { MatrixToViewEvents.NavigateToRoom(it) }
            is MatrixToAction.JoinSpace -> join(action.spaceIdOrAlias) { MatrixToViewEvents.NavigateToSpace(it) }
        }
    }

    /**
     * Does nothing while a join is Loading, so repeated taps start only one request. The
     * membership checked comes from the summary loadRoom found.
     */
    private fun join(roomIdOrAlias: String, navigate: (String) -> MatrixToViewEvents) = withState { state ->
        if (state.actionState is Loading) return@withState
        val summary = state.roomSummary
        // Already joined: navigate at once, with no request and no change to actionState.
        if (summary?.membership == Membership.JOIN) {
            _viewEvents.post(navigate(summary.roomId))
            return@withState
        }
        setState { copy(actionState = Loading()) }
        viewModelScope.launch {
            // state is the snapshot taken before Loading was set; its viaServers are the ones init
            // stored.
            val result = runCatching { session.roomService().joinRoom(roomIdOrAlias, viaServers = state.viaServers) }
            setState { copy(actionState = result.fold({ Success(Unit) }, { Fail(it) })) }
            // On success the summary is looked up again, since the room id may only be known now.
            // If it is still missing, the given id or alias is posted.
            result.fold(
                    { _viewEvents.post(navigate(findSummary(roomIdOrAlias)?.roomId ?: roomIdOrAlias)) },
                    { _viewEvents.post(MatrixToViewEvents.ShowModalError(errorFormatter.describe(it))) }
            )
        }
    }
}

private const val ROOM_TYPE_SPACE = "m.space"
private const val EVENT_TYPE_TOPIC = "m.room.topic"
