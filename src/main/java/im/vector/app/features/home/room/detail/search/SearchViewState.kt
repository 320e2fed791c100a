package im.vector.app.features.home.room.detail.search

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.search.SearchResults

/**
 * The room searched in, the searched text and what the server found.
 */
data class SearchViewState(
        val roomId: String = "",
        val searchTerm: String? = null,
        val searchResult: Async<SearchResults> = Uninitialized
) : MavericksState {

    constructor(args: SearchArgs) : this(roomId = args.roomId)
}
