// Stand-in for the SMS bridge engine's scheduling of its own runs after the bridge resumes, which is not in the tree
// (nor are the works it would schedule): it schedules nothing.
package scheduling

import android.content.Context
import androidx.work.Data

class SmsWorkScheduler(context: Context) {
    /** Schedules the bridge's runs with [data]. */
    fun enqueue(data: Data) = Unit
}
