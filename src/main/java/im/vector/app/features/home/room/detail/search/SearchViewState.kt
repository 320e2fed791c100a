package im.vector.app.features.home.room.detail.search

import com.airbnb.mvrx.MavericksState

/**
 * The room searched in and the searched text.
 */
data class SearchViewState(
        val roomId: String = "",
        val searchTerm: String? = null
) : MavericksState
