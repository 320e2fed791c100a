package im.vector.app.features.home.room.detail.timeline.helper

import android.os.Handler
import android.os.HandlerThread

/**
 * The thread the timeline builds its rows on, started on first use and kept for the process.
 */
object TimelineAsyncHelper {

    val backgroundHandler: Handler by lazy {
        val thread = HandlerThread("Timeline_Building_Thread").apply { start() }
        Handler(thread.looper)
    }
}
