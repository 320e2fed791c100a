/*
 * Fetches the room hierarchy under a space from the server. A caller passes Params to execute,
 * which hands the room id or alias and the depth limit to the API's getHierarchy inside
 * executeRequest. The result is a SpaceHierarchyResponse, whose room entries take the server's
 * snake_case JSON fields through their @Json names.
 */
package app.room.hierarchy

import app.factories.SessionContext
import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.task.Task
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SpaceHierarchyTask : Task<SpaceHierarchyTask.Params, SpaceHierarchyResponse> {
    /**
     * When the caller gives no depth, maxDepth defaults to 4, and it is passed on to the request
     * as it is.
     */
    data class Params(
        val roomIdOrAlias: String,
        val maxDepth: Int = 4
    )
}

/** The rooms of a space's hierarchy as the server gives them, the space first, each with its child events. */
data class SpaceHierarchyResponse(val rooms: List<SpaceHierarchyRoom> = emptyList())

/**
 * Only roomId is required. The other fields default to null, and childrenState defaults to an
 * empty list, so rooms that lack those JSON fields still parse.
 */
data class SpaceHierarchyRoom(
        @Json(name = "room_id") val roomId: String,
        val name: String? = null,
        val topic: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null,
        @Json(name = "num_joined_members") val numJoinedMembers: Int? = null,
        @Json(name = "room_type") val roomType: String? = null,
        @Json(name = "children_state") val childrenState: List<Event> = emptyList()
)

/** Asks the server for the hierarchy under a space ([SpaceHierarchyApi]). */
internal class DefaultSpaceHierarchyTask(
        private val api: SpaceHierarchyApi,
        private val globalErrorReceiver: SessionContext
) : SpaceHierarchyTask {
    /**
     * The session context is passed to executeRequest as the global error receiver, so request
     * failures are reported through it as well as raised here.
     */
    override suspend fun execute(params: SpaceHierarchyTask.Params): SpaceHierarchyResponse =
            executeRequest(globalErrorReceiver) { api.getHierarchy(params.roomIdOrAlias, params.maxDepth) }
}

/**
 * SpaceHierarchyApi is just another name for space.SpaceStore, and getHierarchy is called on that
 * type.
 */
internal typealias SpaceHierarchyApi = space.SpaceStore
