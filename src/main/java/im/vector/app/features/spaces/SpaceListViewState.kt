package im.vector.app.features.spaces

import app.space.SpaceSummary
import com.airbnb.mvrx.MavericksState

/**
 * The space the user selected last, null for the inbox.
 */
data class SpaceListViewState(
        val selectedSpace: SpaceSummary? = null
) : MavericksState
