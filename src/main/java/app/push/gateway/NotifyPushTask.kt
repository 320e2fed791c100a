/*
 * Describes parameters for a push gateway notify task: the target URL, app ID, push key and event
 * ID.
 */
package app.push.gateway

import org.gallarel.android.sdk.internal.task.Task

interface NotifyPushTask : Task<NotifyPushTask.Params, Unit> {
    data class Params(
        val url: String,
        val appId: String,
        val pushKey: String,
        val eventId: String = "\$THIS_IS_A_FAKE_EVENT_ID"
    )
}
