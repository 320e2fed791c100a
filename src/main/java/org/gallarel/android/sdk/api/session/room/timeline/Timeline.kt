package org.gallarel.android.sdk.api.session.room.timeline

import org.gallarel.android.sdk.api.session.room.sender.SenderInfo

/**
 * A window over a room's timeline: it starts at the live end or at [targetEventId], loads more
 * events in either [Direction] by pagination, and tells its [Listener]s when its events change.
 */
interface Timeline {
    val timelineID: String

    /** Whether the window reaches the newest event of the room. */
    val isLive: Boolean

    /** The event the window was started at, or null for the live end. */
    var targetEventId: String?

    /** Where [targetEventId] stands in the window. */
    val targetEventOffset: Int

    fun getTargetEventOffset(offset: Int)

    fun start(eventId: String?)

    fun dispose()

    fun restartWithEventId(eventId: String?)

    fun addListener(listener: Listener): Boolean

    fun removeListener(listener: Listener): Boolean

    fun removeAllListeners()

    fun paginate(direction: Direction, count: Int)

    /** Paginates and gives the events of the window once the page has loaded. */
    suspend fun awaitPaginate(direction: Direction, count: Int): List<TimelineEvent>

    fun hasMoreToLoad(direction: Direction): Boolean

    fun getPaginationState(direction: Direction): PaginationState

    fun getIndexOfEvent(eventId: String?): Int?

    fun getSnapshot(): List<TimelineEvent>

    /** [senderInfo] with the sender's name and avatar as the room's current state gives them. */
    fun senderWithLiveRoomState(senderInfo: SenderInfo): SenderInfo

    /** Told when the events of the window change. */
    interface Listener {
        /** The window's events, oldest first, after a change. */
        fun onTimelineUpdated(snapshot: List<TimelineEvent>) = Unit

        /** Loading a page failed. */
        fun onTimelineFailure(throwable: Throwable) = Unit

        /** Events that came in at the live end since the last update. */
        fun onNewTimelineEvents(eventIds: List<String>) = Unit
    }

    enum class Direction {
        /** Towards newer events. */
        FORWARDS,

        /** Towards older events. */
        BACKWARDS
    }

    data class PaginationState(
            val hasMoreToLoad: Boolean,
            val loading: Boolean,
    )
}
