package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.Json

/**
 * The body of a search request: what to search for among the rooms' events.
 */
data class SearchRequestBody(
        @Json(name = "search_categories") val searchCategories: SearchRequestCategories
)

data class SearchRequestCategories(
        @Json(name = "room_events") val roomEvents: SearchRequestRoomEvents
)

/**
 * The words to find in the events' text, newest first ("recent") or best match first ("rank"), in the rooms of the
 * filter, with how many events around each result and whether the senders' profiles come with it.
 */
data class SearchRequestRoomEvents(
        @Json(name = "search_term") val searchTerm: String,
        @Json(name = "order_by") val orderBy: String,
        @Json(name = "filter") val filter: SearchRequestFilter,
        @Json(name = "event_context") val eventContext: SearchRequestEventContext
)

data class SearchRequestFilter(
        @Json(name = "limit") val limit: Int,
        @Json(name = "rooms") val rooms: List<String>
)

data class SearchRequestEventContext(
        @Json(name = "before_limit") val beforeLimit: Int,
        @Json(name = "after_limit") val afterLimit: Int,
        @Json(name = "include_profile") val includeProfile: Boolean
)
