package org.gallarel.android.sdk.internal.session.room.summary

import app.room.query.QueryStringFilter
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import io.realm.RealmQuery
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.query.SpaceFilter
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity

/**
 * Reads the room summaries of the session's store.
 */
class RoomSummaryDataSource(
        private val monarchy: Monarchy,
        private val queryStringFilter: QueryStringFilter
) {

    fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary> {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            roomSummariesQuery(realm, queryParams).findAll().map { it.toRoomSummary() }
        }
    }

    private fun roomSummariesQuery(realm: Realm, queryParams: RoomSummaryQueryParams): RealmQuery<RoomSummaryEntity> {
        val query = realm.where(RoomSummaryEntity::class.java)
        queryStringFilter.applyFilter(query, "roomId", queryParams.roomId)
        queryStringFilter.applyFilter(query, "displayName", queryParams.displayName)
        query.`in`("membershipStr", queryParams.memberships.map { it.value }.toTypedArray())
        queryParams.roomCategoryFilter?.let { applyCategoryFilter(query, it) }
        when (val spaceFilter = queryParams.spaceFilter) {
            SpaceFilter.Orphans -> query.isNull("flattenParentIds")
            is SpaceFilter.SpecificSpace -> query.contains("flattenParentIds", spaceFilter.spaceId)
            SpaceFilter.All, null -> Unit
        }
        return query
    }

    private fun applyCategoryFilter(query: RealmQuery<RoomSummaryEntity>, filter: RoomCategoryFilter) {
        filter.isFavorite?.let { query.equalTo("isFavourite", it) }
        filter.isLowPriority?.let { query.equalTo("isLowPriority", it) }
        filter.accountId?.let { query.equalTo("accountId", it) }
        filter.roomTags?.let { query.equalTo("tags.tagName", it) }
        filter.isBridged?.let { if (it) query.isNotNull("bridge") else query.isNull("bridge") }
        filter.networkFilter?.let { query.equalTo("bridge.network", it) }
        filter.protocolXid?.let { query.equalTo("protocolXid", it) }
        filter.shouldBeVisibleInMainView?.let { query.equalTo("shouldBeVisibleInMainView", it) }
    }

    private fun RoomSummaryEntity.toRoomSummary() = RoomSummary(
            roomId = roomId,
            name = name,
            displayName = displayName,
            avatarUrl = avatarUrl,
            membership = Membership.values().firstOrNull { it.value == membershipStr } ?: Membership.NONE
    )
}
