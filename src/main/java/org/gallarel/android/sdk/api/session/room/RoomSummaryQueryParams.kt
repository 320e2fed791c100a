/*
 * Builds the filter that room summary queries take. A mutable Builder holds the criteria, and
 * roomSummaryQueryParams runs the caller's block on a fresh builder, then copies it into the
 * immutable data class. Criteria left unset match everything.
 */
package org.gallarel.android.sdk.api.session.room

import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.query.SpaceFilter
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Builds the params of a room summary query; an untouched builder matches every room.
 */
fun roomSummaryQueryParams(init: (RoomSummaryQueryParams.Builder.() -> Unit) = {}): RoomSummaryQueryParams {
    // apply runs init with the builder as receiver before build, so whatever the block sets lands
    // in the result.
    return RoomSummaryQueryParams.Builder().apply(init).build()
}

/**
 * Which room summaries a query of the room service returns.
 */
data class RoomSummaryQueryParams(
        val roomId: QueryStringValue,
        val displayName: QueryStringValue,
        val memberships: List<Membership>,
        val roomCategoryFilter: RoomCategoryFilter?,
        val spaceFilter: SpaceFilter?
) {

    class Builder {
        var roomId: QueryStringValue = QueryStringValue.NoCondition
        var displayName: QueryStringValue = QueryStringValue.NoCondition
        /**
         * All Membership values by default, so rooms of every membership match unless the caller
         * narrows the list.
         */
        var memberships: List<Membership> = Membership.values().toList()
        var roomCategoryFilter: RoomCategoryFilter? = null
        var spaceFilter: SpaceFilter? = null

        fun build() = RoomSummaryQueryParams(
                roomId = roomId,
                displayName = displayName,
                memberships = memberships,
                roomCategoryFilter = roomCategoryFilter,
                spaceFilter = spaceFilter
        )
    }
}
