/*
 * Describes a room-member query by display name, allowed memberships, user id and whether to
 * exclude self, compared by value. The nested builder starts from defaults, and
 * roomMemberQueryParams runs the caller's init block on a fresh builder and then builds. For
 * example, roomMemberQueryParams { excludeSelf = true } yields NoCondition, every Membership
 * value, IsNotEmpty and true.
 */
package app.membership

import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.room.model.Membership

class RoomMemberQueryParams(
    val displayName: QueryStringValue,
    val memberships: List<Membership>,
    val userId: QueryStringValue,
    val excludeSelf: Boolean,
) {

    /**
     * Combines the same four fields that equals compares, so equal queries always hash alike.
     */
    override fun hashCode(): Int {
        var result = displayName.hashCode()
        result = 31 * result + memberships.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (if (excludeSelf) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomMemberQueryParams) return false

        if (displayName != other.displayName) return false
        // List equality is order-sensitive, so the same memberships in another order make a
        // different query.
        if (memberships != other.memberships) return false
        if (userId != other.userId) return false
        if (excludeSelf != other.excludeSelf) return false

        return true
    }

    override fun toString(): String {
        return "RoomMemberQueryParams(displayName=$displayName, memberships=$memberships, userId=$userId, excludeSelf=$excludeSelf)"
    }


    class RoomMemberQueryParamsBuilder {
        var displayName: QueryStringValue = QueryStringValue.NoCondition
        /**
         * Starts with each Membership constant in declaration order, so a default query lists them
         * all.
         */
        var memberships: List<Membership> = Membership.values().toList()
        var userId: QueryStringValue = QueryStringValue.IsNotEmpty
        var excludeSelf = false

        /**
         * Passes whatever the builder fields hold when called, so init must finish its changes
         * before build runs.
         */
        fun build() = RoomMemberQueryParams(displayName, memberships, userId, excludeSelf)
    }
}

/** The query that [init] sets up on a builder of the defaults. */
fun roomMemberQueryParams(init: (RoomMemberQueryParams.RoomMemberQueryParamsBuilder.() -> Unit) = {}): RoomMemberQueryParams =
        RoomMemberQueryParams.RoomMemberQueryParamsBuilder().apply(init).build()
