/*
 * Declares the search task as a Task that maps Params to SearchResults.
 */
package app.search

import org.gallarel.android.sdk.internal.task.Task
import org.gallarel.android.sdk.api.session.search.SearchResults as SearchResult

interface SearchTask : Task<SearchTask.Params, SearchResult> {
    /**
     * By default this requests 20 results ordered by recency, includes profiles and sets both
     * beforeLimit and afterLimit to zero.
     */
    data class Params(
        val searchTerm: String,
        val roomId: String,
        val nextBatch: String?,
        val orderByRecent: Boolean = true,
        val limit: Int = 20,
        val beforeLimit: Int = 0,
        val afterLimit: Int = 0,
        val includeProfile: Boolean = true
    )
}
