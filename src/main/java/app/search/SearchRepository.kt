/*
 * Serves SearchDataSource queries by passing each one to the injected searchTask.
 */
package app.search

import org.gallarel.android.sdk.api.session.search.SearchDataSource
import org.gallarel.android.sdk.api.session.search.SearchResults as SearchResult

class SearchRepository(
    private val searchTask: SearchTask,
    private val localSearchTask: app.search2.SearchTask
) : SearchDataSource {
    override suspend fun search(
        searchTerm: String,
        roomId: String,
        nextBatch: String?
    ): SearchResult {
        // Other Params keep their defaults: newest first, limit 20, profiles included.
        return searchTask.execute(SearchTask.Params(searchTerm, roomId, nextBatch))
    }
}
