/*
 * Keeps the launcher's dynamic shortcuts tied to the active session's joined rooms for as long as
 * a coroutine scope lives. A paged LiveData of room summaries feeds a conflated channel through
 * its observer. A coroutine drains the channel, builds the shortcuts on the io dispatcher and
 * replaces the launcher's set with each list. A burst of room changes therefore builds only the
 * newest list.
 */
package im.vector.app.features.home

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.dispatchers.SessionExporterFactory
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * Keeps the launcher's dynamic shortcuts on the rooms the user is in, most recently active first, as
 * many as the launcher shows, while the given scope lives.
 */
class ShortcutsHandler(
        private val context: Context,
        private val stringProvider: StringProvider,
        private val appDispatchers: SessionExporterFactory,
        private val shortcutCreator: ShortcutCreator,
        private val activeSessionHolder: ActiveSessionHolder,
        private val sharedPreferences: SharedPreferences
) {

    /** Call from the main thread; the returned job stops the updates when cancelled. */
    fun observeRoomsAndBuildShortcuts(coroutineScope: CoroutineScope): Job {
        // Without an active session nothing is observed, and the fresh Job returned does nothing
        // when cancelled.
        val session = activeSessionHolder.getActiveSessionOrNull(startSync = false) ?: return Job()
        // A reported maximum of 0 still gives a page size of 1, while take(0) then yields an empty
        // shortcut list.
        val maxShortcuts = ShortcutManagerCompat.getMaxShortcutCountPerActivity(context)
        val rooms = session.roomService().getPagedRoomSummaries(
                roomSummaryQueryParams { memberships = listOf(Membership.JOIN) },
                PagedList.Config.Builder().setPageSize(maxShortcuts.coerceAtLeast(1)).setEnablePlaceholders(false).build()
        ).pagedListLive
        // A conflated channel keeps only the newest list, so trySend does not drop the latest
        // update while the channel is open.
        val updates = Channel<List<RoomSummary>>(Channel.CONFLATED)
        val observer = Observer<PagedList<RoomSummary>> { updates.trySend(it.take(maxShortcuts)) }
        return coroutineScope.launch {
            // observeForever requires the main thread, so the scope's dispatcher must run there.
            rooms.observeForever(observer)
            try {
                for (summaries in updates) {
                    // Every icon of a list is loaded before the launcher's set is replaced, so the
                    // launcher never shows a half-built set.
                    val shortcuts = withContext(appDispatchers.io) { summaries.map { shortcutCreator.create(it) } }
                    ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
                }
            } finally {
                // This runs when the job or its scope is cancelled, so the forever-observer does
                // not outlive them.
                rooms.removeObserver(observer)
            }
        }
    }
}
