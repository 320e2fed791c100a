/*
 * Describes a task that takes a ThreePid with a code and returns nothing.
 */
package app.profile.factory

import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.internal.task.Task

internal interface ThreePidTask : Task<ThreePidTask.Params, Unit> {
    data class Params(
            val threePid: ThreePid,
            val code: String
    )
}
