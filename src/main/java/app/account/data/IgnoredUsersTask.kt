/*
 * Describes task parameters that list user IDs to ignore and to un-ignore; both lists default
 * empty.
 */
package app.account.data

import org.gallarel.android.sdk.internal.task.Task

interface IgnoredUsersTask : Task<IgnoredUsersTask.Params, Unit> {
    data class Params(
        val userIdsToIgnore: List<String> = emptyList(),
        val userIdsToUnIgnore: List<String> = emptyList()
    )
}
