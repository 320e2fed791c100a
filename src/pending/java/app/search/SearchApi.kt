package app.search

import ob0.a_2
import ob0.o_2
import ob0.t_2
import org.gallarel.android.sdk.internal.session.search.request.SearchRequestBody
import org.gallarel.android.sdk.internal.session.search.response.SearchResponse

/**
 * Pass the next_batch token from a previous response to get more results.
 */
interface SearchApi {
    @o_2("_matrix/client/r0/search")
    suspend fun search(@t_2("next_batch") nextBatch: String?,
                       @a_2 searchBody: SearchRequestBody): SearchResponse
}
