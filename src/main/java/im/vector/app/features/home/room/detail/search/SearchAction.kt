package im.vector.app.features.home.room.detail.search

import im.vector.app.core.platform.VectorViewModelAction

/**
 * What the search screen asks of its view model.
 */
sealed interface SearchAction : VectorViewModelAction {
    /** Searches the room's messages for [searchTerm]. */
    data class SearchWith(val searchTerm: String) : SearchAction
}
