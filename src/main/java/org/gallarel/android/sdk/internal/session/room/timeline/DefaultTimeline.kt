package org.gallarel.android.sdk.internal.session.room.timeline

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.factories.SessionContext
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.room.sender.SenderInfo
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A window over the newest events of the room [roomId] in the session's store, [TimelineSettings.initialSize] of them at
 * first. A thread of its own watches the store, so that what the sync or a send writes reaches the listeners (on the
 * main thread). Paginating backwards widens the window; past the oldest stored event it loads the older pages from
 * the server's `/messages` into the store. The window always reaches the live end.
 */
internal class DefaultTimeline(
        private val roomId: String,
        override var targetEventId: String?,
        private val settings: TimelineSettings,
        private val monarchy: Monarchy,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope,
        private val userId: String
) : Timeline {

    override val timelineID: String = UUID.randomUUID().toString()

    override val isLive: Boolean = true

    override var targetEventOffset: Int = 0
        private set

    private val listeners = CopyOnWriteArrayList<Timeline.Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val paginationLock = Mutex()

    @Volatile private var windowSize = settings.initialSize
    @Volatile private var snapshot: List<TimelineEvent> = emptyList()
    @Volatile private var backwardsLoading = false

    // Where the next older page on the server starts: null for the newest; [backwardsDone] once the room's start came.
    @Volatile private var backwardsToken: String? = null
    @Volatile private var backwardsDone = false

    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var realm: Realm? = null
    private var results: RealmResults<EventEntity>? = null

    override fun getTargetEventOffset(offset: Int) {
        targetEventOffset = offset
    }

    override fun start(eventId: String?) {
        if (thread != null) return
        eventId?.let { targetEventId = it }
        val watcher = HandlerThread("Timeline-$roomId").apply { start() }
        thread = watcher
        handler = Handler(watcher.looper).apply {
            post {
                val watched = Realm.getInstance(monarchy.getRealmConfiguration())
                realm = watched
                results = watched.where(EventEntity::class.java).equalTo("roomId", roomId).findAllAsync().apply {
                    addChangeListener(RealmChangeListener<RealmResults<EventEntity>> { rebuild() })
                }
            }
        }
    }

    override fun dispose() {
        val watcher = thread ?: return
        thread = null
        handler?.post {
            results?.removeAllChangeListeners()
            realm?.close()
            results = null
            realm = null
            watcher.quitSafely()
        }
        handler = null
    }

    override fun restartWithEventId(eventId: String?) {
        dispose()
        windowSize = settings.initialSize
        start(eventId)
    }

    override fun addListener(listener: Timeline.Listener): Boolean = listeners.add(listener)

    override fun removeListener(listener: Timeline.Listener): Boolean = listeners.remove(listener)

    override fun removeAllListeners() = listeners.clear()

    override fun paginate(direction: Timeline.Direction, count: Int) {
        sessionScope.launch { awaitPaginate(direction, count) }
    }

    override suspend fun awaitPaginate(direction: Timeline.Direction, count: Int): List<TimelineEvent> = withContext(Dispatchers.IO) {
        if (direction == Timeline.Direction.FORWARDS) return@withContext snapshot
        paginationLock.withLock {
            backwardsLoading = true
            try {
                windowSize += count
                loadFromServerIfShort()
            } catch (throwable: Throwable) {
                mainHandler.post { listeners.forEach { it.onTimelineFailure(throwable) } }
            } finally {
                backwardsLoading = false
            }
        }
        // Built here: the watching thread's Realm sees the new page only once it is told of it.
        rebuild()
    }

    /** Loads older pages from the server until the store holds the window's events or the room's start has come. */
    private suspend fun loadFromServerIfShort() {
        while (!backwardsDone && storedCount() < windowSize) {
            val page = executeRequest(globalErrorReceiver) {
                roomAPI.getRoomMessages(roomId, backwardsToken, "b", PAGE_SIZE, null)
            }
            Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
                realm.executeTransaction { page.chunk.forEach { realm.storeEventIfNew(roomId, it) } }
            }
            backwardsToken = page.end
            backwardsDone = page.end == null
        }
    }

    /** The room's stored events of the timeline (the kept receipts and an invite's state have no event id). */
    private fun storedCount(): Long = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
        realm.where(EventEntity::class.java).equalTo("roomId", roomId).notEqualTo("eventId", "").count()
    }

    @Synchronized
    private fun rebuild(): List<TimelineEvent> {
        val events = Realm.getInstance(monarchy.getRealmConfiguration()).use { it.timelineEvents(roomId, userId) }.takeLast(windowSize)
        val previous = snapshot
        snapshot = events
        val known = previous.mapTo(HashSet()) { it.eventId }
        val newOnes = if (previous.isEmpty()) emptyList() else events.takeLastWhile { it.eventId !in known }.map { it.eventId }
        mainHandler.post {
            listeners.forEach {
                it.onTimelineUpdated(events)
                if (newOnes.isNotEmpty()) it.onNewTimelineEvents(newOnes)
            }
        }
        return events
    }

    override fun hasMoreToLoad(direction: Timeline.Direction): Boolean =
            direction == Timeline.Direction.BACKWARDS && (!backwardsDone || storedCount() > windowSize)

    override fun getPaginationState(direction: Timeline.Direction) = Timeline.PaginationState(
            hasMoreToLoad = hasMoreToLoad(direction),
            loading = direction == Timeline.Direction.BACKWARDS && backwardsLoading
    )

    override fun getIndexOfEvent(eventId: String?): Int? = snapshot.indexOfFirst { it.eventId == eventId }.takeIf { it >= 0 }

    override fun getSnapshot(): List<TimelineEvent> = snapshot

    override fun senderWithLiveRoomState(senderInfo: SenderInfo): SenderInfo = senderInfo

    private companion object {
        const val PAGE_SIZE = 30
    }
}
