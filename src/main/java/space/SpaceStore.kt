/*
 * Declares a Retrofit suspend call that fetches a space's room hierarchy, parsed into a
 * SpaceHierarchyResponse.
 */
package space

import app.room.hierarchy.SpaceHierarchyResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The chat server's spaces API. */
internal interface SpaceStore {
    /**
     * roomId fills the {roomId} path segment, and maxDepth is sent as the max_depth query
     * parameter.
     */
    @GET("_matrix/client/v1/rooms/{roomId}/hierarchy")
    suspend fun getHierarchy(@Path("roomId") roomId: String, @Query("max_depth") maxDepth: Int): SpaceHierarchyResponse
}
