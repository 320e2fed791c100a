package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The answer to a search request.
 */
data class SearchResponse(
        @Json(name = "search_categories") val searchCategories: SearchResponseCategories
)

data class SearchResponseCategories(
        @Json(name = "room_events") val roomEvents: SearchResponseRoomEvents? = null
)

/**
 * The events found (a page of [count]), the words to highlight in them and the token of the next page (null on the last).
 */
data class SearchResponseRoomEvents(
        @Json(name = "results") val results: List<SearchResponseItem>? = null,
        @Json(name = "count") val count: Int? = null,
        @Json(name = "highlights") val highlights: List<String>? = null,
        @Json(name = "next_batch") val nextBatch: String? = null
)

data class SearchResponseItem(
        @Json(name = "rank") val rank: Double? = null,
        @Json(name = "result") val event: Event,
        @Json(name = "context") val context: SearchResponseEventContext? = null
)

/** The profiles of the senders, by user id, as they were when the event was sent. */
data class SearchResponseEventContext(
        @Json(name = "profile_info") val profileInfo: Map<String, SearchResponseProfile>? = null
)

data class SearchResponseProfile(
        @Json(name = "displayname") val displayName: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null
)
