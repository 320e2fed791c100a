// Stand-in for the SMS bridge engine's notice helper, which is not in the tree: its works run on the app's
// WorkManager; the state of the engine's notice is not kept, as the engine is not here to show it.
package bridgework

import android.content.Context
import androidx.work.WorkManager

class NotificationHelper(context: Context) {
    /** The WorkManager that runs the bridge engine's works. */
    val workManager: WorkManager = WorkManager.getInstance(context)

    /** Tells the engine's notice whether the bridge was stopped from elsewhere. */
    fun updateState(stoppedRemotely: Boolean) = Unit
}
