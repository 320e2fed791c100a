/*
 * Snackbar callback that, when a snackbar about an available Play update is dismissed, sends a
 * play_update analytics event. The event carries the update's available version code and how the
 * dismissal happened.
 */
package im.vector.app.features.home

import app.analytics.AnalyticsTrackerImpl
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo

class HomePlayUpdateCallback(private val updateInfo: AppUpdateInfo) : Snackbar.Callback() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Each known dismiss event is logged by its constant's name, and any other code, such as
        // 7, is logged as "UNKNOWN:7".
        AnalyticsTrackerImpl.trackEvent(
            "play_update",
            "available_version" to updateInfo.availableVersionCode(),
            "result" to when (event) {
                Snackbar.Callback.DISMISS_EVENT_SWIPE -> "DISMISS_EVENT_SWIPE"
                Snackbar.Callback.DISMISS_EVENT_ACTION -> "DISMISS_EVENT_ACTION"
                Snackbar.Callback.DISMISS_EVENT_TIMEOUT -> "DISMISS_EVENT_TIMEOUT"
                Snackbar.Callback.DISMISS_EVENT_MANUAL -> "DISMISS_EVENT_MANUAL"
                Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE -> "DISMISS_EVENT_CONSECUTIVE"
                else -> "UNKNOWN:$event"
            },
        )
    }
}
