/*
 * Defines the invite screen's args, state, action and one-shot events, plus the view model that
 * sends the invites. The activity passes InviteSelectedUsers to handle. inviteUsersToRoom finds
 * the room from the state's room id and posts Loading. Then, inside viewModelScope, it invites
 * each picked user and then each e-mail in turn. It ends by posting Success with the joined names,
 * or Failure with the thrown error. The state holds only the room id.
 */
package im.vector.app.features.invite

import android.os.Parcelable
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import im.vector.app.features.userdirectory.ThreePidUser
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.api.session.user.model.User

/** The room (or space) to invite users to. */
@Parcelize
data class InviteUsersToRoomArgs(val roomId: String) : Parcelable

/**
 * The room the users are invited to.
 */
data class InviteUsersToRoomViewState(val roomId: String) : MavericksState {
    /**
     * Builds the first state from the parcelled args that the activity stores under KEY_ARG.
     */
    constructor(args: InviteUsersToRoomArgs) : this(roomId = args.roomId)
}

sealed interface InviteUsersToRoomAction : VectorViewModelAction {
    /**
     * Both are sets, so an entry repeated by equality is invited once.
     */
    data class InviteSelectedUsers(val selections: Set<User>, val emails: Set<ThreePidUser>) : InviteUsersToRoomAction
}

sealed interface InviteUsersToRoomViewEvents : VectorViewEvents {
    object Loading : InviteUsersToRoomViewEvents
    data class Failure(val throwable: Throwable) : InviteUsersToRoomViewEvents
    data class Success(val successMessage: String) : InviteUsersToRoomViewEvents
}

/**
 * Invites the picked users, then the picked e-mail addresses (as third-party invites), to the room through the room's
 * membership service, one after the other.
 */
class InviteUsersToRoomViewModel(
        initialState: InviteUsersToRoomViewState,
        private val session: Session,
        private val stringProvider: StringProvider
) : VectorViewModel<InviteUsersToRoomViewState, InviteUsersToRoomAction, InviteUsersToRoomViewEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<InviteUsersToRoomViewModel, InviteUsersToRoomViewState> {
        override fun create(initialState: InviteUsersToRoomViewState): InviteUsersToRoomViewModel
    }

    /**
     * Lets viewModel() in the activity build this view model through the Factory above.
     */
    companion object : MavericksViewModelFactory<InviteUsersToRoomViewModel, InviteUsersToRoomViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: InviteUsersToRoomAction) {
        when (action) {
            is InviteUsersToRoomAction.InviteSelectedUsers -> inviteUsersToRoom(action.selections, action.emails)
        }
    }

    /**
     * If the session has no such room, nothing is posted: the waiting view never shows and the
     * screen stays as it is.
     */
    private fun inviteUsersToRoom(selections: Set<User>, emails: Set<ThreePidUser>) = withState { state ->
        val room = session.getRoom(state.roomId) ?: return@withState
        // Posted before the coroutine starts, so the waiting view is up before any invite is sent.
        _viewEvents.post(InviteUsersToRoomViewEvents.Loading)
        viewModelScope.launch {
            try {
                // Invites run one at a time. The first one that throws skips the rest, and the
                // invites already sent stay sent.
                selections.forEach { room.membershipService().invite(it.userId) }
                emails.forEach { room.membershipService().inviteThreePid(ThreePid.Email(it.email)) }
                // A user without a display name is listed by id. For example, "Ann", a user with
                // no display name, and one e-mail give three names separated by ", ".
                val names = (selections.map { it.displayName ?: it.userId } + emails.map { it.email }).joinToString()
                _viewEvents.post(InviteUsersToRoomViewEvents.Success(stringProvider.getString(R.string.invitation_sent_to, names)))
            } catch (failure: Throwable) {
                _viewEvents.post(InviteUsersToRoomViewEvents.Failure(failure))
            }
        }
    }
}
