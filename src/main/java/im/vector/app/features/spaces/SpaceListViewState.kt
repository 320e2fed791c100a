package im.vector.app.features.spaces

import app.space.SpaceSummary
import com.airbnb.mvrx.MavericksState

/**
 * The space the user selected last, null for the inbox, and the user's spaces.
 */
data class SpaceListViewState(
        val selectedSpace: SpaceSummary? = null,
        val spaces: List<SpaceSummary> = emptyList()
) : MavericksState
