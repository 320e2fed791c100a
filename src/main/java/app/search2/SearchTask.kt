/*
 * Task contract turning a search term, an optional room and batch token, an ordering flag and
 * context limits into SearchResults.
 */
package app.search2

import org.gallarel.android.sdk.internal.task.Task
import org.gallarel.android.sdk.api.session.search.SearchResults

interface SearchTask : Task<SearchTask.Params, SearchResults> {
    data class Params(
        val searchTerm: String,
        val roomId: String?,
        val nextBatch: String?,
        val orderByRecent: Boolean,
        val limit: Int,
        val beforeLimit: Int,
        val afterLimit: Int,
    )
}
