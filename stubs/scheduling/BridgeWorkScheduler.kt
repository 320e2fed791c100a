// Stand-in for the SMS bridge engine's scheduling of the run that a sync window started, which is not in the tree
// (nor are the works it would schedule): it schedules nothing, and there is nothing to cancel.
package scheduling

import android.content.Context
import androidx.work.Data

class BridgeWorkScheduler(context: Context) {
    /** Schedules the bridge's run with [data]. */
    fun schedule(data: Data) = Unit

    /** Cancels the bridge's scheduled run. */
    fun cancel(stopBridge: Boolean) = Unit
}
