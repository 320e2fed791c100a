/*
 * A Retrofit interface of suspend calls to the chat server's client r0 endpoints. It covers
 * creating, joining, inviting, moderating and leaving rooms; sending messages, state, typing, read
 * markers, redactions and reports; paging and fetching events; room tags, global push rules and
 * room aliases. Retrofit builds the implementation. Each call suspends until the server answers,
 * and a non-2xx answer or a network failure is thrown to the caller instead of being returned.
 * Path values are URL-encoded by Retrofit, so ids and aliases can carry characters such as # and !
 * safely in a segment.
 */
package roomfactory

import org.gallarel.android.sdk.internal.session.room.membership.InviteBody
import org.gallarel.android.sdk.internal.session.room.version.RoomUpgradeResponse
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomBody
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomResponse
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.session.room.timeline.EventContextResponse
import org.gallarel.android.sdk.internal.session.room.timeline.PaginationResponse
import org.gallarel.android.sdk.internal.session.room.tags.TagBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The chat server's room endpoints.
 */
interface RoomSummaryStore : app.session.factories.PushRuleStore {
    @POST("_matrix/client/r0/createRoom")
    suspend fun createRoom(@Body body: CreateRoomBody): CreateRoomResponse

    /**
     * userId is a path segment, so the typing state is set per user in the room. The body map is
     * sent as given.
     */
    @PUT("_matrix/client/r0/rooms/{roomId}/typing/{userId}")
    suspend fun sendTypingState(
            @Path("roomId") roomId: String,
            @Path("userId") userId: String,
            @Body body: Map<String, @JvmSuppressWildcards Any>
    )

    @PUT("_matrix/client/r0/user/{userId}/rooms/{roomId}/account_data/{type}")
    suspend fun updateAccountData(
            @Path("userId") userId: String,
            @Path("roomId") roomId: String,
            @Path("type") type: String,
            @Body content: Map<String, @JvmSuppressWildcards Any>
    )

    /**
     * viaServers becomes repeated server_name query params. For example, [s1, s2] gives
     * ?server_name=s1&server_name=s2, and an empty list adds none. The room id or alias is encoded
     * in the path.
     */
    @POST("_matrix/client/r0/join/{roomIdOrAlias}")
    suspend fun join(
            @Path("roomIdOrAlias") roomIdOrAlias: String,
            @Query("server_name") viaServers: List<String>,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
    )

    /**
     * Uses the same endpoint as inviteThreePid. This call sends a typed InviteBody, while
     * inviteThreePid sends a free-form map, so a third-party invite can carry its own fields.
     */
    @POST("_matrix/client/r0/rooms/{roomId}/invite")
    suspend fun invite(
            @Path("roomId") roomId: String,
            @Body body: InviteBody
    )

    @POST("_matrix/client/r0/rooms/{roomId}/invite")
    suspend fun inviteThreePid(
            @Path("roomId") roomId: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
    )

    /**
     * ban, unban, kick and leave each take a free-form body whose values may be null. Which fields
     * the server needs is left to the caller.
     */
    @POST("_matrix/client/r0/rooms/{roomId}/ban")
    suspend fun ban(
            @Path("roomId") roomId: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
    )

    @POST("_matrix/client/r0/rooms/{roomId}/unban")
    suspend fun unban(
            @Path("roomId") roomId: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
    )

    @POST("_matrix/client/r0/rooms/{roomId}/kick")
    suspend fun kick(
            @Path("roomId") roomId: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
    )

    @POST("_matrix/client/r0/rooms/{roomId}/leave")
    suspend fun leave(
            @Path("roomId") roomId: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
    )

    @POST("_matrix/client/r0/rooms/{roomId}/upgrade")
    suspend fun upgradeRoom(
            @Path("roomId") roomId: String,
            @Body body: Map<String, @JvmSuppressWildcards Any>
    ): RoomUpgradeResponse

    /**
     * The answer is the server's JSON reply as a plain map, such as the new event's id.
     */
    @PUT("_matrix/client/r0/rooms/{roomId}/state/{eventType}/{stateKey}")
    suspend fun sendStateEvent(
            @Path("roomId") roomId: String,
            @Path("eventType") eventType: String,
            @Path("stateKey") stateKey: String,
            @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Map<String, Any>

    @GET("_matrix/client/r0/rooms/{roomId}/event/{eventId}")
    suspend fun getEvent(
            @Path("roomId") roomId: String,
            @Path("eventId") eventId: String
    ): Event

    /**
     * Has no from parameter, so paging starts at the end of the room that dir points to. dir is b
     * for backwards or f for forwards.
     */
    @GET("_matrix/client/r0/rooms/{roomId}/messages")
    suspend fun getRoomMessages(
            @Path("roomId") roomId: String,
            @Query("dir") dir: String,
            @Query("limit") limit: Int
    ): PaginationResponse

    /**
     * Retrofit leaves a null from or filter out of the query. Passing both as null therefore sends
     * the same request as the shorter overload with the same dir and limit.
     */
    @GET("_matrix/client/r0/rooms/{roomId}/messages")
    suspend fun getRoomMessages(
            @Path("roomId") roomId: String,
            @Query("from") from: String?,
            @Query("dir") dir: String,
            @Query("limit") limit: Int,
            @Query("filter") filter: String?
    ): PaginationResponse

    /**
     * limit bounds how many events are returned around eventId.
     */
    @GET("_matrix/client/r0/rooms/{roomId}/context/{eventId}")
    suspend fun getContextOfEvent(
            @Path("roomId") roomId: String,
            @Path("eventId") eventId: String,
            @Query("limit") limit: Int
    ): EventContextResponse

    /**
     * markers maps each marker type to an event id, for example m.fully_read to the last read
     * event.
     */
    @POST("_matrix/client/r0/rooms/{roomId}/read_markers")
    suspend fun sendReadMarkers(
            @Path("roomId") roomId: String,
            @Body markers: Map<String, String>
    )

    @POST("_matrix/client/r0/rooms/{roomId}/report/{eventId}")
    suspend fun reportContent(
            @Path("roomId") roomId: String,
            @Path("eventId") eventId: String,
            @Body body: Map<String, @JvmSuppressWildcards Any>
    )

    /**
     * txnId must be unique for each event sent by this session. The server treats a repeated PUT
     * with the same txnId as the same event, so a retried send does not post twice.
     */
    @PUT("_matrix/client/r0/rooms/{roomId}/send/{eventType}/{txnId}")
    suspend fun send(
            @Path("roomId") roomId: String,
            @Path("eventType") eventType: String,
            @Path("txnId") txnId: String,
            @Body content: Map<String, @JvmSuppressWildcards Any>
    ): Map<String, Any>

    @PUT("_matrix/client/r0/rooms/{roomId}/redact/{eventId}/{txnId}")
    suspend fun redactEvent(
            @Path("txnId") txId: String,
            @Path("roomId") roomId: String,
            @Path("eventId") eventId: String,
            @Body reason: Map<String, String>
    ): Map<String, Any>

    @PUT("_matrix/client/r0/user/{userId}/rooms/{roomId}/tags/{tag}")
    suspend fun putTag(
            @Path("userId") userId: String,
            @Path("roomId") roomId: String,
            @Path("tag") tag: String,
            @Body body: TagBody
    )

    /**
     * Removes what putTag set for the same user, room and tag.
     */
    @DELETE("_matrix/client/r0/user/{userId}/rooms/{roomId}/tags/{tag}")
    suspend fun deleteTag(
            @Path("userId") userId: String,
            @Path("roomId") roomId: String,
            @Path("tag") tag: String
    )

    /**
     * kind is the rule kind under the global scope, such as override, content, room, sender or
     * underride. ruleId names the rule within that kind.
     */
    @PUT("_matrix/client/r0/pushrules/global/{kind}/{ruleId}")
    suspend fun putPushRule(
            @Path("kind") kind: String,
            @Path("ruleId") ruleId: String,
            @Body body: Map<String, @JvmSuppressWildcards Any>
    )

    @DELETE("_matrix/client/r0/pushrules/global/{kind}/{ruleId}")
    suspend fun deletePushRule(
            @Path("kind") kind: String,
            @Path("ruleId") ruleId: String
    )

    /**
     * The answer maps a key to the list of the room's aliases.
     */
    @GET("_matrix/client/r0/rooms/{roomId}/aliases")
    suspend fun getAliases(@Path("roomId") roomId: String): Map<String, List<String>>

    /**
     * The alias in the path is URL-encoded, so its leading # is sent as %23. The body says which
     * room the alias points to.
     */
    @PUT("_matrix/client/r0/directory/room/{roomAlias}")
    suspend fun addRoomAlias(@Path("roomAlias") roomAlias: String, @Body body: Map<String, String>)

    @DELETE("_matrix/client/r0/directory/room/{roomAlias}")
    suspend fun deleteRoomAlias(@Path("roomAlias") roomAlias: String)
}
