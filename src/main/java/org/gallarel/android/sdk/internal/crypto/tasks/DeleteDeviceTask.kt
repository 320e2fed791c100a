package org.gallarel.android.sdk.internal.crypto.tasks

import org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor
import org.gallarel.android.sdk.internal.task.Task

internal interface DeleteDeviceTask : Task<DeleteDeviceTask.Params, Unit> {
    /** The user's device [deviceId] to delete; the server's user-interactive authentication is answered by [userInteractiveAuthInterceptor]. */
    data class Params(
            val deviceId: String,
            val userInteractiveAuthInterceptor: UserInteractiveAuthInterceptor?
    )
}
