/*
 * Builds a user's profile state once, in init. It looks the user up among the room's members, or
 * else among the session's users, and reads both levels from the room's power levels event. From
 * those it works out what the user may do to them. handle turns each action into a session call,
 * run by act in the view model's scope. Results change the state, and failures become Failure
 * events. A power level change rewrites the whole power levels event with this member's entry
 * replaced.
 */
package im.vector.app.features.roommemberprofile

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.createdirect.DirectRoomHelper
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.roomprofile.permissions.Permission
import im.vector.app.features.roomprofile.permissions.PowerLevels
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.room.model.Membership
import im.vector.app.features.roomprofile.permissions.RoleFormatter
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Loads the user from the room's members (else from the session's users) with their membership, and their
 * role from the room's power levels event, and the direct chat with them; acts on them: a direct chat (made when there
 * is none), ignoring, a ban or its lifting, removal from the room, a new power level, and their verification.
 */
class RoomMemberProfileViewModel(
        initialState: RoomMemberProfileViewState,
        private val stringProvider: StringProvider,
        private val matrixItemColorProvider: MatrixItemColorProvider,
        private val directRoomHelper: DirectRoomHelper,
        private val session: Session
) : VectorViewModel<RoomMemberProfileViewState, RoomMemberProfileAction, RoomMemberProfileViewEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomMemberProfileViewModel, RoomMemberProfileViewState> {
        override fun create(initialState: RoomMemberProfileViewState): RoomMemberProfileViewModel
    }

    companion object : MavericksViewModelFactory<RoomMemberProfileViewModel, RoomMemberProfileViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * The room is null when the profile was opened without a room id or the room is unknown,
         * and so are member and power levels.
         */
        val room = initialState.roomId?.let { session.getRoom(it) }
        val member = room?.membershipService()?.getRoomMember(initialState.userId)
        /**
         * The session's users are asked only when the member is not in the room.
         */
        val user = if (member == null) session.userService().getUser(initialState.userId) else null
        /**
         * Only the power levels event whose state key is null or empty is used.
         */
        val powerLevels = room?.stateService()?.getStateEvents(setOf("m.room.power_levels"))
                ?.firstOrNull { it.stateKey.isNullOrEmpty() }
                ?.content
                ?.let { PowerLevels(it) }
        /**
         * Without a power levels event, both levels are 0.
         */
        val myLevel = powerLevels?.userLevel(session.myUserId) ?: 0
        val userLevel = powerLevels?.userLevel(initialState.userId) ?: 0
        val isMine = initialState.userId == session.myUserId
        /**
         * Being ranked above the member needs a strictly higher level: 100 over 50 outranks, but
         * 50 over 50 does not.
         */
        val outranks = !isMine && myLevel > userLevel
        setState {
            copy(
                    userPowerLevel = userLevel,
                    myPowerLevel = myLevel,
                    isMine = isMine,
                    canKick = outranks && myLevel >= (powerLevels?.levelOf(Permission.Key("kick", 50, 0)) ?: Int.MAX_VALUE),
                    canBan = outranks && myLevel >= (powerLevels?.levelOf(Permission.Key("ban", 50, 0)) ?: Int.MAX_VALUE),
                    canEditPowerLevel = (outranks || isMine) && myLevel >= (powerLevels?.levelOf(Permission.ChangePowerLevels) ?: Int.MAX_VALUE),
                    userMatrixItem = Success(MatrixItem.UserItem(userId, member?.displayName ?: user?.displayName, member?.avatarUrl ?: user?.avatarUrl)),
                    membership = member?.membership,
                    powerLevelName = powerLevels?.let { RoleFormatter(stringProvider).format(it.userLevel(userId)) },
                    directRoomId = if (userId != session.myUserId) directRoomHelper.getExistingDirectRoomId(userId) else null
            )
        }
    }

    override fun handle(action: RoomMemberProfileAction) {
        when (action) {
            // ensureDMExists gives the direct room's id, which is then opened; errors become a
            // Failure event.
            RoomMemberProfileAction.OpenOrCreateDm -> act { _viewEvents.post(RoomMemberProfileViewEvents.OpenRoom(directRoomHelper.ensureDMExists(it.userId))) }
            RoomMemberProfileAction.IgnoreUser -> act {
                session.ignoredUsers().ignoreUsers(listOf(it.userId))
                // Marking the user as ignored removes the ignore row from the controller.
                setState { copy(isIgnored = true) }
            }
            RoomMemberProfileAction.BanOrUnbanUser -> act {
                // Without a room id, or when the room is unknown, the !! throws, and act turns
                // that into a Failure event.
                val members = session.getRoom(it.roomId!!)!!.membershipService()
                if (it.membership == Membership.BAN) members.unban(it.userId) else members.ban(it.userId)
                // The local membership switches with the operation: after an unban it reads LEAVE,
                // and after a ban it reads BAN.
                setState { copy(membership = if (it.membership == Membership.BAN) Membership.LEAVE else Membership.BAN) }
            }
            RoomMemberProfileAction.KickUser -> act {
                session.getRoom(it.roomId!!)!!.membershipService().remove(it.userId)
                // After removal, the member reads LEAVE, which removes the kick row.
                setState { copy(membership = Membership.LEAVE) }
            }
            RoomMemberProfileAction.VerifyUser -> withState { _viewEvents.post(RoomMemberProfileViewEvents.StartVerification(it.userId)) }
            is RoomMemberProfileAction.SetPowerLevel -> withState { state ->
                if (action.askForValidation && action.newValue >= state.myPowerLevel && !state.isMine) {
                    _viewEvents.post(RoomMemberProfileViewEvents.ShowPowerLevelValidation(action.previousValue, action.newValue))
                } else {
                    act { setPowerLevel(it, action.newValue) }
                }
            }
        }
    }

    /** Sends the room's power levels event with the member at [level]. */
    private suspend fun setPowerLevel(state: RoomMemberProfileViewState, level: Int) {
        val stateService = session.getRoom(state.roomId!!)!!.stateService()
        // With no power levels event, the content starts empty and the event sent holds only the
        // users map.
        val content = stateService.getStateEvents(setOf("m.room.power_levels")).firstOrNull { it.stateKey.isNullOrEmpty() }?.content.orEmpty()
        // Copies every existing user entry and then sets this member's. For example, users
        // {@a:100} with @b set to 50 gives {@a:100, @b:50}.
        val users = (content["users"] as? Map<*, *>).orEmpty().entries.associate { it.key.toString() to it.value as Any } + (state.userId to level)
        // Every other key in the content is sent back unchanged, with only users replaced.
        stateService.sendStateEvent("m.room.power_levels", "", content + ("users" to users))
        // The level and role are updated locally without waiting for the event to come back.
        setState { copy(userPowerLevel = level, powerLevelName = RoleFormatter(stringProvider).format(level)) }
    }

    /**
     * The block gets the state as it was when act was called. Any throwable it raises is posted as
     * a Failure event instead of ending the coroutine.
     */
    private fun act(block: suspend (RoomMemberProfileViewState) -> Unit) = withState { state ->
        viewModelScope.launch {
            try {
                block(state)
            } catch (failure: Throwable) {
                _viewEvents.post(RoomMemberProfileViewEvents.Failure(failure))
            }
        }
    }
}
