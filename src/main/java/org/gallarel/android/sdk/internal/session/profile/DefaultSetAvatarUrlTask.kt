package org.gallarel.android.sdk.internal.session.profile

import app.factories.SessionContext
import app.profile.factory.ProfileStore
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Sets the user's avatar on the server to the media [SetAvatarUrlTask.Params.newAvatarUrl] (an mxc:// address).
 */
internal class DefaultSetAvatarUrlTask(
        private val profileAPI: ProfileStore,
        private val globalErrorReceiver: SessionContext
) : SetAvatarUrlTask {

    override suspend fun execute(params: SetAvatarUrlTask.Params) {
        executeRequest(globalErrorReceiver) { profileAPI.setAvatarUrl(params.userId, mapOf("avatar_url" to params.newAvatarUrl)) }
    }
}
