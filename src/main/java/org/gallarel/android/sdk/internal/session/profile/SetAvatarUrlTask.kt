/*
 * Task contract that takes a user and an avatar address and returns nothing.
 */
package org.gallarel.android.sdk.internal.session.profile

import org.gallarel.android.sdk.internal.task.Task

internal interface SetAvatarUrlTask : Task<SetAvatarUrlTask.Params, Unit> {
    data class Params(val userId: String, val newAvatarUrl: String)
}
