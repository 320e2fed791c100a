/*
 * A task contract that takes a user id and produces a nullable result of any type.
 */
package app.presence.task

import org.gallarel.android.sdk.internal.task.Task

internal interface BasePresenceTask : Task<BasePresenceTask.Params, Any?> {

    data class Params(val userId: String)
}
