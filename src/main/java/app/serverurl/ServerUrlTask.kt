/*
 * Declares a task taking a server URL and a force-refresh flag and returning a String.
 */
package app.serverurl

import org.gallarel.android.sdk.internal.task.Task

interface ServerUrlTask : Task<ServerUrlTask.Params, String> {
    data class Params(val serverUrl: String, val forceRefresh: Boolean)
}
