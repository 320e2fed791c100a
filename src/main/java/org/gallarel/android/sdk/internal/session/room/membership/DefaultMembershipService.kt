/*
 * Member reads open a Realm instance per call and map RoomMemberSummaryEntity rows of this room to
 * RoomMemberSummary values. Invite, third-party invite, ban, unban and remove are each a single
 * server request through executeRequest, keyed by the room id. None of them touches the store, so
 * a read made right after one reflects the store as it is, not the request just made.
 */
package org.gallarel.android.sdk.internal.session.room.membership

import app.membership.RoomMemberQueryParams
import app.factories.SessionContext
import app.room.query.QueryStringFilter
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Reads the members of the room [roomId] from the session's store; invites through the server.
 */
internal class DefaultMembershipService(
        private val roomId: String,
        private val myUserId: String,
        private val monarchy: Monarchy,
        private val queryStringFilter: QueryStringFilter,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : MembershipService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    /**
     * The conditions combine on one query. The membership must be one of the listed values, then
     * the name and id filters are added, and finally the user's own row is optionally excluded.
     */
    override fun getRoomMembers(queryParams: RoomMemberQueryParams): List<RoomMemberSummary> {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            val query = realm.where(RoomMemberSummaryEntity::class.java)
                    .equalTo("roomId", roomId)
                    .`in`("membershipStr", queryParams.memberships.map { it.value }.toTypedArray())
            // queryStringFilter adds its conditions to this same query object, before findAll
            // runs.
            queryStringFilter.applyFilter(query, "displayName", queryParams.displayName)
            queryStringFilter.applyFilter(query, "userId", queryParams.userId)
            if (queryParams.excludeSelf) query.notEqualTo("userId", myUserId)
            // Entities are mapped inside `use`, so they are read before the Realm instance closes.
            query.findAll().map { it.toRoomMemberSummary() }
        }
    }

    /**
     * Returns null when the user has no row in this room.
     */
    override fun getRoomMember(userId: String): RoomMemberSummary? {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(RoomMemberSummaryEntity::class.java)
                    .equalTo("roomId", roomId)
                    .equalTo("userId", userId)
                    .findFirst()
                    ?.toRoomMemberSummary()
        }
    }

    override suspend fun invite(userId: String, reason: String?) {
        executeRequest(globalErrorReceiver) { roomAPI.invite(roomId, InviteBody(userId, reason)) }
    }

    override suspend fun inviteThreePid(threePid: ThreePid) {
        // Any ThreePid other than Email is sent with the msisdn medium.
        val medium = if (threePid is ThreePid.Email) "email" else "msisdn"
        executeRequest(globalErrorReceiver) { roomAPI.inviteThreePid(roomId, mapOf("medium" to medium, "address" to threePid.value)) }
    }

    override suspend fun ban(userId: String, reason: String?) {
        // Ban, unban and remove share one body shape: user_id plus reason, where the reason may be
        // null.
        executeRequest(globalErrorReceiver) { roomAPI.ban(roomId, mapOf("user_id" to userId, "reason" to reason)) }
    }

    override suspend fun unban(userId: String, reason: String?) {
        executeRequest(globalErrorReceiver) { roomAPI.unban(roomId, mapOf("user_id" to userId, "reason" to reason)) }
    }

    override suspend fun remove(userId: String, reason: String?) {
        executeRequest(globalErrorReceiver) { roomAPI.kick(roomId, mapOf("user_id" to userId, "reason" to reason)) }
    }

    /**
     * A stored membership string that matches no Membership value becomes NONE.
     */
    private fun RoomMemberSummaryEntity.toRoomMemberSummary() = RoomMemberSummary(
            membership = Membership.values().firstOrNull { it.value == membershipStr } ?: Membership.NONE,
            userId = userId,
            displayName = displayName,
            avatarUrl = avatarUrl
    )
}

/** The body of the server's invite request: who, and why when given. */
data class InviteBody(
        @com.squareup.moshi.Json(name = "user_id") val userId: String,
        @com.squareup.moshi.Json(name = "reason") val reason: String? = null
)
