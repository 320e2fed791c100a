package im.vector.app.features.invite

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * The room the users are invited to.
 */
data class InviteUsersToRoomViewState(val roomId: String) : MavericksState

/**
 * The invite screen's view model, as the graph makes it. The session's membership service has no invite call,
 * so it takes no action yet.
 */
class InviteUsersToRoomViewModel(
        initialState: InviteUsersToRoomViewState,
        @Suppress("unused") private val session: Session,
        @Suppress("unused") private val stringProvider: StringProvider
) : VectorViewModel<InviteUsersToRoomViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<InviteUsersToRoomViewModel, InviteUsersToRoomViewState> {
        override fun create(initialState: InviteUsersToRoomViewState): InviteUsersToRoomViewModel
    }

    companion object : MavericksViewModelFactory<InviteUsersToRoomViewModel, InviteUsersToRoomViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
