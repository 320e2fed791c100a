package org.gallarel.android.sdk.internal.session.room.membership

import app.membership.RoomMemberQueryParams
import app.room.query.QueryStringFilter
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity

/**
 * Reads the members of the room [roomId] from the session's store.
 */
internal class DefaultMembershipService(
        private val roomId: String,
        private val myUserId: String,
        private val monarchy: Monarchy,
        private val queryStringFilter: QueryStringFilter
) : MembershipService {

    override fun getRoomMembers(queryParams: RoomMemberQueryParams): List<RoomMemberSummary> {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            val query = realm.where(RoomMemberSummaryEntity::class.java)
                    .equalTo("roomId", roomId)
                    .`in`("membershipStr", queryParams.memberships.map { it.value }.toTypedArray())
            queryStringFilter.applyFilter(query, "displayName", queryParams.displayName)
            queryStringFilter.applyFilter(query, "userId", queryParams.userId)
            if (queryParams.excludeSelf) query.notEqualTo("userId", myUserId)
            query.findAll().map { it.toRoomMemberSummary() }
        }
    }

    override fun getRoomMember(userId: String): RoomMemberSummary? {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(RoomMemberSummaryEntity::class.java)
                    .equalTo("roomId", roomId)
                    .equalTo("userId", userId)
                    .findFirst()
                    ?.toRoomMemberSummary()
        }
    }

    private fun RoomMemberSummaryEntity.toRoomMemberSummary() = RoomMemberSummary(
            membership = Membership.values().firstOrNull { it.value == membershipStr } ?: Membership.NONE,
            userId = userId,
            displayName = displayName,
            avatarUrl = avatarUrl
    )
}
