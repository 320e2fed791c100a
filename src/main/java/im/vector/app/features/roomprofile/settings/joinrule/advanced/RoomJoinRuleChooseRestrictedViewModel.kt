package im.vector.app.features.roomprofile.settings.joinrule.advanced

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.VectorPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Reads the room's join rules event (and its version from its create event) and the user's joined spaces, and sends
 * the rule the user picks; a restricted room keeps its spaces until the user picks or unpicks one.
 */
class RoomJoinRuleChooseRestrictedViewModel(
        initialState: RoomJoinRuleChooseRestrictedState,
        private val session: Session,
        private val vectorPreferences: VectorPreferences,
        private val stringProvider: StringProvider
) : VectorViewModel<RoomJoinRuleChooseRestrictedState, RoomJoinRuleChooseRestrictedActions, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomJoinRuleChooseRestrictedViewModel, RoomJoinRuleChooseRestrictedState> {
        override fun create(initialState: RoomJoinRuleChooseRestrictedState): RoomJoinRuleChooseRestrictedViewModel
    }

    companion object : MavericksViewModelFactory<RoomJoinRuleChooseRestrictedViewModel, RoomJoinRuleChooseRestrictedState> by hiltMavericksViewModelFactory() {
        private const val EVENT_TYPE_JOIN_RULES = "m.room.join_rules"
        private const val EVENT_TYPE_CREATE = "m.room.create"
        const val RULE_RESTRICTED = "restricted"

        // Room versions before 8 don't know the restricted rule.
        private const val FIRST_RESTRICTED_VERSION = 8
    }

    private val room = session.getRoom(initialState.roomId)

    // The join rules content as read, so that a change keeps what the screen does not show.
    private var content: Map<String, Any> = emptyMap()

    init {
        val events = room?.stateService()?.getStateEvents(setOf(EVENT_TYPE_JOIN_RULES, EVENT_TYPE_CREATE)).orEmpty()
        content = events.firstOrNull { it.type == EVENT_TYPE_JOIN_RULES && it.stateKey.isNullOrEmpty() }?.content.orEmpty()
        val roomVersion = events.firstOrNull { it.type == EVENT_TYPE_CREATE }?.content?.get("room_version") as? String
        val allowList = (content["allow"] as? List<*>).orEmpty()
                .mapNotNull { (it as? Map<*, *>)?.get("room_id") as? String }
                .map { spaceItem(it) }
        setState {
            copy(
                    roomSummary = room?.roomSummary()?.let { Success(it) } ?: roomSummary,
                    joinRule = content["join_rule"] as? String,
                    allowList = allowList,
                    // Version 1 rooms may have no version in their create event.
                    restrictedSupported = (roomVersion ?: "1").toIntOrNull()?.let { it >= FIRST_RESTRICTED_VERSION } ?: true
            )
        }
        // The user's spaces, as the space list finds them: those the room's members may come from.
        viewModelScope.launch(Dispatchers.IO) {
            val spaces = session.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })
                    .filter { it.roomType == "m.space" && it.roomId != initialState.roomId }
                    .map { spaceItem(it.roomId) }
            setState { copy(spaces = spaces) }
        }
    }

    private fun spaceItem(spaceId: String): MatrixItem {
        val space = session.spaceService().getSpace(spaceId)
        return MatrixItem.SpaceItem(spaceId, space?.displayName?.takeIf { it.isNotBlank() }, space?.avatarUrl)
    }

    override fun handle(action: RoomJoinRuleChooseRestrictedActions) {
        when (action) {
            is RoomJoinRuleChooseRestrictedActions.SelectJoinRule -> selectJoinRule(action.rule)
            // A picked space is added to the spaces whose members may join, a picked one again is taken out.
            is RoomJoinRuleChooseRestrictedActions.ToggleSpace -> withState { state ->
                val ids = state.allowList.map { it.id }.takeIf { state.joinRule == RULE_RESTRICTED }.orEmpty()
                selectJoinRule(RULE_RESTRICTED, if (action.spaceId in ids) ids - action.spaceId else ids + action.spaceId)
            }
        }
    }

    private fun selectJoinRule(rule: String, allow: List<String>? = null) = withState { state ->
        val room = room ?: return@withState
        if ((allow == null && rule == state.joinRule) || state.updatingStatus is Loading) return@withState
        if (rule == RULE_RESTRICTED && !state.restrictedSupported) {
            setState { copy(updatingStatus = Fail(IllegalStateException(stringProvider.getString(R.string.join_rule_restricted_needs_upgrade)))) }
            return@withState
        }
        val newContent = content + ("join_rule" to rule) +
                allow?.let { ids -> mapOf("allow" to ids.map { mapOf("type" to "m.room_membership", "room_id" to it) }) }.orEmpty()
        setState { copy(updatingStatus = Loading()) }
        viewModelScope.launch {
            try {
                room.stateService().sendStateEvent(EVENT_TYPE_JOIN_RULES, "", newContent)
                content = newContent
                setState { copy(joinRule = rule, allowList = allow?.map { spaceItem(it) } ?: allowList, updatingStatus = Success(Unit)) }
            } catch (failure: Throwable) {
                setState { copy(updatingStatus = Fail(failure)) }
            }
        }
    }
}
