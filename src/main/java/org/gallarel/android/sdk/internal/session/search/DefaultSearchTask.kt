/*
 * Turns the search params into a room-events request limited to one room and sends it with the
 * optional next-batch token. The answer becomes results whose senders carry their profile from the
 * result's context. A missing room_events category gives no results, no highlights and no next
 * batch.
 */
package org.gallarel.android.sdk.internal.session.search

import app.factories.SessionContext
import app.search.SearchApi
import app.search.SearchTask
import org.gallarel.android.sdk.api.session.search.SearchResultItem
import org.gallarel.android.sdk.api.session.search.SearchResults
import org.gallarel.android.sdk.api.util.MatrixItem
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.session.search.request.SearchRequestBody
import org.gallarel.android.sdk.internal.session.search.request.SearchRequestCategories
import org.gallarel.android.sdk.internal.session.search.request.SearchRequestEventContext
import org.gallarel.android.sdk.internal.session.search.request.SearchRequestFilter
import org.gallarel.android.sdk.internal.session.search.request.SearchRequestRoomEvents

/**
 * Searches a room's events on the server; each result comes with its sender's profile when the server gives it.
 */
internal class DefaultSearchTask(
        private val searchAPI: SearchApi,
        private val globalErrorReceiver: SessionContext
) : SearchTask {

    override suspend fun execute(params: SearchTask.Params): SearchResults {
        val body = SearchRequestBody(SearchRequestCategories(SearchRequestRoomEvents(
                searchTerm = params.searchTerm,
                orderBy = if (params.orderByRecent) "recent" else "rank",
                filter = SearchRequestFilter(params.limit, listOf(params.roomId)),
                eventContext = SearchRequestEventContext(params.beforeLimit, params.afterLimit, params.includeProfile)
        )))
        val roomEvents = executeRequest(globalErrorReceiver) { searchAPI.search(params.nextBatch, body) }.searchCategories.roomEvents
        return SearchResults(
                nextBatch = roomEvents?.nextBatch,
                highlights = roomEvents?.highlights.orEmpty(),
                results = roomEvents?.results.orEmpty().map { item ->
                    val senderId = item.event.senderId
                    // The profile is looked up by the event's sender id in profile_info. If
                    // includeProfile was false or there is no entry, the user item is still made,
                    // with a null name and avatar.
                    val profile = senderId?.let { item.context?.profileInfo?.get(it) }
                    // An event with no sender gets no user item at all.
                    SearchResultItem(item.event, senderId?.let { MatrixItem.UserItem(it, profile?.displayName, profile?.avatarUrl) })
                }
        )
    }
}
