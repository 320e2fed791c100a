/*
 * Loads the data the people page shows once, when the view model is created: the space's name, its
 * joined members and its power levels, all read synchronously from the session's room. Nothing is
 * observed afterwards, so later changes don't reach the state. The only action, UpdateFilter,
 * stores the search text, and filtering itself happens in the list controller.
 */
package im.vector.app.features.spaces.people

import app.membership.roomMemberQueryParams
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.roomprofile.permissions.PowerLevels
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import raw.RawService

/**
 * The fragment sends UpdateFilter on every change of the search text.
 */
sealed class SpacePeopleViewAction : VectorViewModelAction {
    data class UpdateFilter(val filter: String) : SpacePeopleViewAction()
}

/**
 * Reads the space's joined members from its membership and its power levels, and keeps the filter typed over them.
 */
class SpacePeopleViewModel @AssistedInject constructor(
        @Assisted initialState: SpacePeopleViewState,
        @Suppress("UNUSED_PARAMETER") rawService: RawService,
        session: Session,
        @Suppress("UNUSED_PARAMETER") analyticsTracker: AnalyticsTracker
) : VectorViewModel<SpacePeopleViewState, SpacePeopleViewAction, VectorViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<SpacePeopleViewModel, SpacePeopleViewState> {
        override fun create(initialState: SpacePeopleViewState): SpacePeopleViewModel
    }

    /**
     * Lets Mavericks build this view model through the assisted Factory above.
     */
    companion object : MavericksViewModelFactory<SpacePeopleViewModel, SpacePeopleViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Null when the session has no room for the id; every read below then falls back to null
         * or an empty list, and the page shows the id with no members.
         */
        val space = session.getRoom(initialState.spaceId)
        /**
         * Only members with JOIN membership are read, so invited or departed users are not listed.
         */
        val members = space?.membershipService()?.getRoomMembers(roomMemberQueryParams { memberships = listOf(Membership.JOIN) }).orEmpty()
        /**
         * Members are sorted by display name, or by user id when there is none, lowercased so that
         * case doesn't split the order: 'bob' sorts before 'Carol'. Power levels come from the
         * first power-levels state event whose state key is null or empty.
         */
        setState {
            copy(
                    spaceName = space?.roomSummary()?.displayName,
                    members = members.sortedBy { (it.displayName ?: it.userId).lowercase() },
                    powerLevels = space?.stateService()?.getStateEvents(setOf("m.room.power_levels"))?.firstOrNull { it.stateKey.isNullOrEmpty() }
                            ?.content?.let { PowerLevels(it) }
            )
        }
    }

    override fun handle(action: SpacePeopleViewAction) {
        // Replaces only the filter text; the fragment's invalidate then rebuilds the list with it.
        when (action) {
            is SpacePeopleViewAction.UpdateFilter -> setState { copy(currentFilter = action.filter) }
        }
    }
}
