/*
 * Task contract: takes a room id plus a ThreePid and returns Unit.
 */
package app.identity

import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.internal.task.Task

internal interface ThreePidTask : Task<ThreePidTask.Params, Unit> {
    data class Params(
        val roomId: String,
        val threePid: ThreePid
    )
}
