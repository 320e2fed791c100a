/*
 * Task contract mapping Params (timeout, optional presence and room id, afterPause) to a
 * SyncResponse.
 */
package app.sync

import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import org.gallarel.android.sdk.internal.session.sync.SyncPresence
import org.gallarel.android.sdk.internal.task.Task

internal interface SyncTask : Task<SyncTask.Params, SyncResponse> {
    data class Params(
        val timeout: Long,
        val presence: SyncPresence?,
        val roomId: String?,
        val afterPause: Boolean
    ) {
        /**
         * Shorthand for Params with roomId set to null.
         */
        constructor(timeout: Long, presence: SyncPresence?, afterPause: Boolean) : this(timeout, presence, null, afterPause)
    }
}
