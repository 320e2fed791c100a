/*
 * A task contract that takes a user id, a PresenceEnum value and an optional status text, and
 * completes with Unit.
 */
package app.presence.task

import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum
import org.gallarel.android.sdk.internal.task.Task

internal interface SetPresenceTask : Task<SetPresenceTask.Params, Unit> {

    data class Params(
            val userId: String,
            val presence: PresenceEnum,
            val statusMsg: String?
    )
}
