package org.gallarel.android.sdk.api.session.search

import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A page of the events a message search found, with the token of the next page (null on the last) and the
 * words to highlight in them.
 */
data class SearchResults(
        val nextBatch: String?,
        val highlights: List<String?>,
        val results: List<SearchResultItem>,
)

/**
 * An event a search found, with its sender when known.
 */
data class SearchResultItem(
        val event: Event,
        val sender: MatrixItem.UserItem?,
)
