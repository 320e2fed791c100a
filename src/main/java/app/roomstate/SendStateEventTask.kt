/*
 * Declares a task that sends a room state event from room id, state key, type and body, returning
 * a String.
 */
package app.roomstate

import org.gallarel.android.sdk.internal.task.Task

interface SendStateEventTask : Task<SendStateEventTask.Params, String> {
    data class Params(
        val roomId: String,
        val stateKey: String,
        val eventType: String,
        val body: Map<String, Any>
    )
}
