/*
 * Task contract mapping a room id, optional event id and direction to a String.
 */
package app.search2

import org.gallarel.android.sdk.internal.task.Task

interface ContextTask : Task<ContextTask.Params, String> {
    data class Params(
        val roomId: String,
        val eventId: String?,
        val direction: String?,
    )
}
