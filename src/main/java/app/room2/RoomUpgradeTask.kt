/*
 * Declares a task that takes a room id and target version and yields a String.
 */
package app.room2

import org.gallarel.android.sdk.internal.task.Task

/**
 * Upgrade a room.
 */
interface RoomUpgradeTask : Task<RoomUpgradeTask.Params, String> {
    data class Params(
            val roomId: String,
            val newVersion: String
    )
}
