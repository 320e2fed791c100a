package org.gallarel.android.sdk.api.session.room.members

import app.membership.RoomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

/**
 * The members of a room.
 */
interface MembershipService {
    /** The room's members that [queryParams] select, as the session's store knows them. */
    fun getRoomMembers(queryParams: RoomMemberQueryParams): List<RoomMemberSummary>

    /** The member [userId] of the room, or null when the store has no such member. */
    fun getRoomMember(userId: String): RoomMemberSummary?

    /** Invites [userId] to the room on the server, with [reason] when given. */
    suspend fun invite(userId: String, reason: String? = null)

    /** Invites the owner of the e-mail address or phone number [threePid] to the room on the server. */
    suspend fun inviteThreePid(threePid: org.gallarel.android.sdk.api.session.identity.ThreePid)

    /** Bans [userId] from the room, with [reason] when given. */
    suspend fun ban(userId: String, reason: String? = null)

    /** Lifts the ban of [userId] from the room, with [reason] when given. */
    suspend fun unban(userId: String, reason: String? = null)

    /** Removes (kicks) [userId] from the room, with [reason] when given. */
    suspend fun remove(userId: String, reason: String? = null)
}
