package app.search

import search.SearchDataSource
import com.fenlavel.android_seshat.search.SearchResult

class SearchRepository(
    private val searchTask: SearchTask,
    private val localSearchTask: localsearch.SearchTask
) : SearchDataSource {
    override suspend fun search(
        searchTerm: String,
        roomId: String,
        nextBatch: String?
    ): SearchResult {
        // Only term, room and batch token are set; other Params keep defaults.
        return searchTask.execute(SearchTask.Params(searchTerm, roomId, nextBatch))
    }
}
