/*
 * Answers room-summary queries from the session's Realm store, as one-off lists or as paged
 * LiveData. roomSummariesQuery turns the filter params into a Realm query, and each matching
 * entity is mapped to a RoomSummary, with its alias, room type, member count and latest event read
 * from other tables of the same Realm. A paged list joins a PagedRoomSummariesFactory, whose data
 * sources run the query again for each load, with a StoreWatchingLiveData. While that LiveData is
 * observed, it listens on a thread of its own for changes to the stored summaries and invalidates
 * the factory. Factories are held weakly, so refreshPagedRoomSummaries reaches only the lists
 * still referenced.
 */
package org.gallarel.android.sdk.internal.session.room.summary

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.room.query.QueryStringFilter
import app.room.query.RoomSorter
import app.di2.JsonAdapters
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.query.SpaceFilter
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomBridgeInfo
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import java.util.Collections
import java.util.WeakHashMap

/**
 * Reads the room summaries of the session's store.
 */
class RoomSummaryDataSource(
        private val monarchy: Monarchy,
        private val queryStringFilter: QueryStringFilter
) {

    /** The factories of the paged lists given out, while they are in use. */
    private val pagedFactories = Collections.newSetFromMap(WeakHashMap<PagedRoomSummariesFactory, Boolean>())

    /** Has every paged list given out loaded again from the store. */
    fun refreshPagedRoomSummaries() {
        // The set is copied under its lock and invalidated outside it, so no invalidation runs
        // while the lock is held.
        synchronized(pagedFactories) { pagedFactories.toList() }.forEach { it.invalidate() }
    }

    /** The summary of the room [roomId], or null when the store has none. */
    fun getRoomSummary(roomId: String): RoomSummary? {
        // Only the first entity with this roomId is mapped, and the mapping finishes before use
        // closes the Realm.
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()?.toRoomSummary()
        }
    }

    fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary> {
        // No sort is applied here, unlike the paged list, which sorts with RoomSorter.
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            roomSummariesQuery(realm, queryParams).findAll().map { it.toRoomSummary() }
        }
    }

    fun getPagedRoomSummaries(
            queryParams: RoomSummaryQueryParams,
            pagedListConfig: PagedList.Config,
            sortOrder: RoomSortOrder
    ): FilteredPagedRoomSummaries {
        val factory = PagedRoomSummariesFactory(queryParams, sortOrder)
        // Registering the factory lets refreshPagedRoomSummaries reach this list; the weak set
        // drops it once nothing else refers to it.
        synchronized(pagedFactories) { pagedFactories.add(factory) }
        val pagedList = StoreWatchingLiveData(factory, LivePagedListBuilder(factory, pagedListConfig).build())
        return object : FilteredPagedRoomSummaries {
            override val pagedListLive = pagedList

            override var queryParams: RoomSummaryQueryParams = queryParams
                set(value) {
                    // The factory gets the new params before it is invalidated, so the data source
                    // made next reads them; the current source keeps the params it was built with.
                    field = value
                    factory.queryParams = value
                    factory.invalidate()
                }
        }
    }

    /** Makes the pages of the current query; [invalidate] has the list loaded again. */
    private inner class PagedRoomSummariesFactory(
            @Volatile var queryParams: RoomSummaryQueryParams,
            private val sortOrder: RoomSortOrder
    ) : DataSource.Factory<Int, RoomSummary>() {
        /**
         * create and invalidate may run on different threads, so the latest source is kept
         * volatile.
         */
        @Volatile
        private var current: DataSource<Int, RoomSummary>? = null

        /**
         * Each source copies the factory's queryParams when it is created; only the newest source
         * is kept for invalidate.
         */
        override fun create(): DataSource<Int, RoomSummary> = RoomSummariesPages(queryParams, sortOrder).also { current = it }

        fun invalidate() {
            // Before the first create there is no source, and this does nothing.
            current?.invalidate()
        }
    }

    private inner class RoomSummariesPages(
            private val queryParams: RoomSummaryQueryParams,
            private val sortOrder: RoomSortOrder
    ) : PositionalDataSource<RoomSummary>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<RoomSummary>) {
            readResults { results ->
                val position = computeInitialLoadPosition(params, results.size)
                val size = computeInitialLoadSize(params, position, results.size)
                // The full result count goes to the callback with the page, so the list knows its
                // total size.
                callback.onResult(results.page(position, size), position, results.size)
            }
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<RoomSummary>) {
            readResults { results -> callback.onResult(results.page(params.startPosition, params.loadSize)) }
        }

        private fun readResults(block: (RealmResults<RoomSummaryEntity>) -> Unit) {
            // Each load opens its own Realm on the loading thread and runs the filtered, sorted
            // query again; block must map its rows before use closes the Realm.
            Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
                val query = roomSummariesQuery(realm, queryParams)
                RoomSorter.applySort(query, sortOrder)
                block(query.findAll())
            }
        }

        private fun RealmResults<RoomSummaryEntity>.page(start: Int, size: Int): List<RoomSummary> {
            // Both ends are clamped to the result size: with 25 results, start 20 and size 10 give
            // subList(20, 25), and start 30 gives an empty page.
            return subList(start.coerceAtMost(this.size), (start + size).coerceAtMost(this.size)).map { it.toRoomSummary() }
        }
    }

    /**
     * Gives the paged list, and while it is observed has it loaded again after each change of the
     * stored summaries.
     */
    private inner class StoreWatchingLiveData(
            private val factory: PagedRoomSummariesFactory,
            pagedList: LiveData<PagedList<RoomSummary>>
    ) : MediatorLiveData<PagedList<RoomSummary>>() {
        /** The thread that watches the store while the list is observed; its Realm is used only there. */
        private inner class Watch {
            /**
             * Each observed period gets a new thread, whose looper carries the async query and its
             * change listener.
             */
            val thread = HandlerThread("RoomSummaries").apply { start() }
            val handler = Handler(thread.looper)
            var realm: Realm? = null
            var results: RealmResults<RoomSummaryEntity>? = null
        }

        private var watch: Watch? = null

        init {
            // Each PagedList the builder makes, including one rebuilt after an invalidation,
            // becomes this LiveData's value.
            addSource(pagedList) { value = it }
        }

        override fun onActive() {
            super.onActive()
            val current = Watch().also { watch = it }
            // The Realm is opened and the query registered on the watch thread, since a Realm and
            // its results are used only on the thread that opened them.
            current.handler.post {
                val realm = Realm.getInstance(monarchy.getRealmConfiguration())
                // The query has no filter, so a change to any stored summary invalidates the list.
                val results = realm.where(RoomSummaryEntity::class.java).findAllAsync()
                results.addChangeListener(RealmChangeListener<RealmResults<RoomSummaryEntity>> {
                    // The first call (the query done) too: the list may have loaded before a change that this query holds.
                    factory.invalidate()
                })
                // Stored for the cleanup that onInactive posts to the same handler, which
                // therefore runs after this block.
                current.realm = realm
                current.results = results
            }
        }

        override fun onInactive() {
            super.onInactive()
            // Clearing watch first means a quick reactivation makes a new Watch instead of reusing
            // the one being torn down.
            val current = watch ?: return
            watch = null
            current.handler.post {
                // Listeners are removed and the Realm closed on its own thread before the thread
                // quits after its pending messages.
                current.results?.removeAllChangeListeners()
                current.realm?.close()
                current.thread.quitSafely()
            }
        }
    }

    private fun roomSummariesQuery(realm: Realm, queryParams: RoomSummaryQueryParams): RealmQuery<RoomSummaryEntity> {
        val query = realm.where(RoomSummaryEntity::class.java)
        queryStringFilter.applyFilter(query, "roomId", queryParams.roomId)
        queryStringFilter.applyFilter(query, "displayName", queryParams.displayName)
        // Membership is always filtered, while the category and space filters are skipped when
        // null.
        query.`in`("membershipStr", queryParams.memberships.map { it.value }.toTypedArray())
        queryParams.roomCategoryFilter?.let { applyCategoryFilter(query, it) }
        when (val spaceFilter = queryParams.spaceFilter) {
            // Orphans have no flattenParentIds, a specific space matches a substring of the stored
            // id list, and All or null adds no condition.
            SpaceFilter.Orphans -> query.isNull("flattenParentIds")
            is SpaceFilter.SpecificSpace -> query.contains("flattenParentIds", spaceFilter.spaceId)
            SpaceFilter.All, null -> Unit
        }
        return query
    }

    private fun applyCategoryFilter(query: RealmQuery<RoomSummaryEntity>, filter: RoomCategoryFilter) {
        // Each non-null field adds one condition and null fields add none, so a filter with every
        // field null matches every room.
        filter.isFavorite?.let { query.equalTo("isFavourite", it) }
        filter.isLowPriority?.let { query.equalTo("isLowPriority", it) }
        filter.accountId?.let { query.equalTo("accountId", it) }
        filter.roomTags?.let { query.equalTo("tags.tagName", it) }
        // true keeps rooms with a bridge set, false keeps rooms without one.
        filter.isBridged?.let { if (it) query.isNotNull("bridge") else query.isNull("bridge") }
        filter.networkFilter?.let { query.equalTo("bridge.network", it) }
        filter.protocolXid?.let { query.equalTo("protocolXid", it) }
        filter.shouldBeVisibleInMainView?.let { query.equalTo("shouldBeVisibleInMainView", it) }
        // true means notificationCount above 0, false means exactly 0.
        filter.hasNotifications?.let { if (it) query.greaterThan("notificationCount", 0) else query.equalTo("notificationCount", 0) }
    }

    /**
     * Must run while the entity's Realm is open, because the alias, room type, member count and
     * latest event are queried through it. An unknown membershipStr becomes Membership.NONE, and
     * flattenParentIds "a|b" gives [a, b] while null gives an empty list.
     */
    private fun RoomSummaryEntity.toRoomSummary() = RoomSummary(
            roomId = roomId,
            name = name,
            displayName = displayName,
            avatarUrl = avatarUrl,
            canonicalAlias = realm.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId).equalTo("type", "m.room.canonical_alias")
                    .findFirst()?.root?.content?.let { JsonAdapters.moshi.adapter(Map::class.java).fromJson(it)?.get("alias") as? String },
            membership = Membership.values().firstOrNull { it.value == membershipStr } ?: Membership.NONE,
            isDirect = isDirect,
            hasUnreadMessages = hasUnreadMessages,
            markedUnread = markedUnread,
            unreadCount = notificationCount,
            highlightCount = highlightCount,
            bridgeInfo = bridge?.let { RoomBridgeInfo(it.bridge, it.threadID) },
            tags = tags.map { it.tagName },
            breadcrumbsIndex = breadcrumbsIndex,
            lastActivityTime = lastActivityTime,
            flattenParentIds = flattenParentIds?.split("|").orEmpty(),
            latestEvent = latestPreviewableEvent(),
            memberCount = realm.where(RoomMemberSummaryEntity::class.java).equalTo("roomId", roomId).equalTo("membershipStr", "join").count().toInt(),
            roomType = realm.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId).equalTo("type", "m.room.create")
                    .findFirst()?.root?.content?.let { JsonAdapters.moshi.adapter(Map::class.java).fromJson(it)?.get("type") as? String }
    )

    /** The room's latest stored event that the room list previews (a message, a sticker or an encrypted event). */
    @Suppress("UNCHECKED_CAST")
    private fun RoomSummaryEntity.latestPreviewableEvent(): TimelineEvent? {
        // The newest of the room's stored events of the previewable types, by origin server
        // timestamp; null when there is none.
        val entity = realm.where(EventEntity::class.java).equalTo("roomId", roomId).`in`("type", PREVIEWABLE_TYPES)
                .sort("originServerTs", Sort.DESCENDING).findFirst() ?: return null
        val content = entity.content?.let { JsonAdapters.moshi.adapter(Map::class.java).fromJson(it) as Map<String, Any>? }
        return TimelineEvent(Event(entity.type, entity.eventId, content, null, entity.originServerTs, entity.senderId, null, roomId), entity.eventId)
    }

    private companion object {
        val PREVIEWABLE_TYPES = arrayOf("m.room.message", "m.sticker", "m.room.encrypted")
    }
}
