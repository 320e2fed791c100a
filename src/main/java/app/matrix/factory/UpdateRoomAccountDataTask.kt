/*
 * Declares a task that writes one account data entry from room id, type and content, returning
 * Unit.
 */
package app.matrix.factory

import org.gallarel.android.sdk.internal.task.Task

interface UpdateRoomAccountDataTask : Task<UpdateRoomAccountDataTask.Params, Unit> {
    data class Params(
        val roomId: String,
        val type: String,
        val content: Map<String, Any>
    )
}
