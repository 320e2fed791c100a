/*
 * Computed once in init from the space's power-levels state event; the menu state is not updated
 * later if the levels change.
 */
package im.vector.app.features.spaces

import app.di3.SpaceStateHandler
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session
import ui.bottomsheet.BaseViewModel

/**
 * Reads the space's summary and, from its power levels, whether the user may invite to it and add rooms to it.
 */
class SpaceMenuViewModel @AssistedInject constructor(
        @Assisted initialState: SpaceMenuState,
        session: Session,
        @Suppress("UNUSED_PARAMETER") spaceStateHandler: SpaceStateHandler
) : BaseViewModel<SpaceMenuState>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpaceMenuViewModel, SpaceMenuState> {
        override fun create(initialState: SpaceMenuState): SpaceMenuViewModel
    }

    companion object : MavericksViewModelFactory<SpaceMenuViewModel, SpaceMenuState> by hiltMavericksViewModelFactory()

    init {
        val space = session.getRoom(initialState.spaceId)
        /**
         * A missing room or event gives an empty map, so every level below falls back to its
         * default.
         */
        val powerLevels = space?.stateService()?.getStateEvents(setOf(EVENT_TYPE_POWER_LEVELS))?.firstOrNull()?.content.orEmpty()
        val users = powerLevels["users"] as? Map<*, *>
        /**
         * The user's entry in users wins, then users_default, then 0: with users = {me: 50} the
         * level is 50; with neither key it is 0.
         */
        val myLevel = (users?.get(session.myUserId) as? Number ?: powerLevels["users_default"] as? Number)?.toInt() ?: 0
        val inviteLevel = (powerLevels["invite"] as? Number)?.toInt() ?: 0
        /**
         * An m.space.child entry in events wins, then state_default, then 50; so with no power
         * levels canInvite is true (0 >= 0) and canAddChild false (0 < 50).
         */
        val childLevel = ((powerLevels["events"] as? Map<*, *>)?.get(EVENT_TYPE_SPACE_CHILD) as? Number ?: powerLevels["state_default"] as? Number)?.toInt()
                ?: DEFAULT_STATE_LEVEL
        setState {
            copy(
                    spaceSummary = session.roomService().getRoomSummary(spaceId),
                    canInvite = myLevel >= inviteLevel,
                    canAddChild = myLevel >= childLevel
            )
        }
    }
}

private const val EVENT_TYPE_POWER_LEVELS = "m.room.power_levels"
private const val EVENT_TYPE_SPACE_CHILD = "m.space.child"
/**
 * Fallback level for adding a child when the power levels name none.
 */
private const val DEFAULT_STATE_LEVEL = 50
