package im.vector.app.features.roommemberprofile

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.createdirect.DirectRoomHelper
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.roomprofile.permissions.PowerLevels
import im.vector.app.features.roomprofile.permissions.RoleFormatter
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Loads the user from the room's members (else from the session's users) with their membership, and their
 * role from the room's power levels event, and the direct chat with them.
 */
class RoomMemberProfileViewModel(
        initialState: RoomMemberProfileViewState,
        private val stringProvider: StringProvider,
        private val matrixItemColorProvider: MatrixItemColorProvider,
        private val directRoomHelper: DirectRoomHelper,
        private val session: Session
) : VectorViewModel<RoomMemberProfileViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomMemberProfileViewModel, RoomMemberProfileViewState> {
        override fun create(initialState: RoomMemberProfileViewState): RoomMemberProfileViewModel
    }

    companion object : MavericksViewModelFactory<RoomMemberProfileViewModel, RoomMemberProfileViewState> by hiltMavericksViewModelFactory()

    init {
        val room = initialState.roomId?.let { session.getRoom(it) }
        val member = room?.membershipService()?.getRoomMember(initialState.userId)
        val user = if (member == null) session.userService().getUser(initialState.userId) else null
        val powerLevels = room?.stateService()?.getStateEvents(setOf("m.room.power_levels"))
                ?.firstOrNull { it.stateKey.isNullOrEmpty() }
                ?.content
                ?.let { PowerLevels(it) }
        setState {
            copy(
                    userMatrixItem = Success(MatrixItem.UserItem(userId, member?.displayName ?: user?.displayName, member?.avatarUrl ?: user?.avatarUrl)),
                    membership = member?.membership,
                    powerLevelName = powerLevels?.let { RoleFormatter(stringProvider).format(it.userLevel(userId)) },
                    directRoomId = if (userId != session.myUserId) directRoomHelper.getExistingDirectRoomId(userId) else null
            )
        }
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
