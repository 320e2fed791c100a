package org.gallarel.android.sdk.internal.session.room

import androidx.paging.PagedList
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.account.data.SetTopRoomTask
import app.room.leave.LeaveRoomTask
import join.RoomJoiner
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomTask
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask
import room.GetRoomEventsTask
import room.GetRoomTask
import roomdata.RoomDataFactory
import roommembers.RoomMembersFactory
import roomquery.RoomQueryFactory
import roomservices.RoomCacheFactory
import roomservices.RoomUpdaterFactory
import roomsummary.RoomSourceFactory
import roomsummary.RoomSummaryFactory
import roomtasks.RoomListTask

/**
 * The session's room service over its stored room summaries.
 */
internal class DefaultRoomService(
        private val monarchy: Monarchy,
        private val sessionScope: CoroutineScope,
        private val roomSummaryDataSource: RoomSummaryDataSource,
        private val roomGetter: RoomGetter,
        private val joinRoomTask: RoomJoiner,
        private val leaveRoomTask: LeaveRoomTask,
        private val createRoomTask: CreateRoomTask,
        private val saveBreadcrumbsTask: DefaultSaveBreadcrumbsTask
) : RoomService {

    /**
     * The 16-part form that the pending graph's `roomfactory.RoomServiceFactory` builds: the store, the summary source,
     * the room getter and the leave task are the service's own; the membership part is its join task and the summary
     * factory its create task; the breadcrumbs are saved in the store as the session saves them; none of the parts is the
     * session's scope, so the service has its own. The other parts are not used.
     */
    constructor(
            monarchy: Monarchy,
            roomSummaryFactory: RoomSummaryFactory,
            roomSourceFactory: RoomSourceFactory,
            roomQueryFactory: RoomQueryFactory,
            roomMembersFactory: RoomMembersFactory,
            getRoomEventsTask: GetRoomEventsTask,
            setTopRoomTask: SetTopRoomTask,
            roomCacheFactory: RoomCacheFactory,
            roomUpdaterFactory: RoomUpdaterFactory,
            roomListTask: RoomListTask,
            getRoomTask: GetRoomTask,
            roomGetter: RoomGetter,
            roomSummaryDataSource: RoomSummaryDataSource,
            roomDataFactory: RoomDataFactory,
            leaveRoomTask: LeaveRoomTask,
            roomSummaryUpdater: RoomSummaryUpdater
    ) : this(monarchy, CoroutineScope(SupervisorJob() + Dispatchers.IO), roomSummaryDataSource, roomGetter, roomMembersFactory,
            leaveRoomTask, roomSummaryFactory, DefaultSaveBreadcrumbsTask(monarchy))

    override fun getRoom(roomId: String): Room? = roomGetter.getRoom(roomId)

    override fun getRoomSummary(roomId: String): RoomSummary? = roomSummaryDataSource.getRoomSummary(roomId)

    override fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary> {
        return roomSummaryDataSource.getRoomSummaries(queryParams)
    }

    override fun getRoomMember(userId: String, roomId: String): RoomMemberSummary? =
            getRoom(roomId)?.membershipService()?.getRoomMember(userId)

    override fun getPagedRoomSummaries(
            queryParams: RoomSummaryQueryParams,
            pagedListConfig: PagedList.Config,
            sortOrder: RoomSortOrder
    ): FilteredPagedRoomSummaries {
        return roomSummaryDataSource.getPagedRoomSummaries(queryParams, pagedListConfig, sortOrder)
    }

    override suspend fun joinRoom(roomIdOrAlias: String, reason: String?, viaServers: List<String>) {
        joinRoomTask.execute(RoomJoiner.Params(roomIdOrAlias, reason, viaServers))
    }

    override suspend fun createRoom(createRoomParams: CreateRoomParams): String = createRoomTask.execute(createRoomParams)

    override suspend fun leaveRoom(roomId: String, reason: String?) {
        leaveRoomTask.execute(LeaveRoomTask.Params(roomId, reason))
    }

    /** The breadcrumbs' order: [roomId], then the rooms viewed before it, at most [MAX_BREADCRUMBS] (off the UI thread). */
    override fun onRoomDisplayed(roomId: String) {
        sessionScope.launch {
            val viewed = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
                realm.where(RoomSummaryEntity::class.java).equalTo("hasBreadcrumbsIndex", true).sort("breadcrumbsIndex").findAll().map { it.roomId }
            }
            saveBreadcrumbsTask.execute(DefaultSaveBreadcrumbsTask.Params((listOf(roomId) + (viewed - roomId)).take(MAX_BREADCRUMBS)))
        }
    }

    /** Done on the session's background scope: the store is not written from the UI thread. */
    override fun deleteAllLocalRooms() {
        sessionScope.launch { deleteLocalRooms() }
    }

    private fun deleteLocalRooms() {
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.executeTransaction {
                it.where(RoomSummaryEntity::class.java).beginsWith("roomId", LOCAL_ROOM_ID_PREFIX).findAll().deleteAllFromRealm()
            }
        }
    }

    private companion object {
        const val LOCAL_ROOM_ID_PREFIX = "!local."
        const val MAX_BREADCRUMBS = 20
    }
}
