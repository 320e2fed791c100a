/*
 * Retrofit endpoint that POSTs a search request body and decodes the SearchResponse.
 */
package app.search

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import org.gallarel.android.sdk.internal.session.search.request.SearchRequestBody
import org.gallarel.android.sdk.internal.session.search.response.SearchResponse

interface SearchApi {
    /**
     * A null nextBatch leaves out the next_batch query; a token continues from that batch.
     */
    @POST("_matrix/client/r0/search")
    suspend fun search(@Query("next_batch") nextBatch: String?,
                       @Body searchBody: SearchRequestBody): SearchResponse
}
