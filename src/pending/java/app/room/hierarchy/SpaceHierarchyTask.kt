package app.room.hierarchy

import component.ActivityComponent
import org.gallarel.android.sdk.internal.task.Task

internal interface SpaceHierarchyTask : Task<SpaceHierarchyTask.Params, ActivityComponent> {
    /**
     * maxDepth is 4 when the caller does not set it.
     */
    data class Params(
        val roomIdOrAlias: String,
        val maxDepth: Int = 4
    )
}
