/*
 * Thin service over PushersAPI that reads the pushers and registers an HTTP pusher, each through
 * executeRequest with the session's error receiver.
 */
package org.gallarel.android.sdk.internal.session.pushers

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.pushers.Pusher
import org.gallarel.android.sdk.api.session.pushers.PusherData
import org.gallarel.android.sdk.api.session.pushers.PushersService
import org.gallarel.android.sdk.internal.network.executeRequest

internal class DefaultPushersService(
        private val pushersAPI: PushersAPI,
        private val globalErrorReceiver: SessionContext
) : PushersService {

    override suspend fun getPushers(): List<Pusher> {
        // A response without a pushers list gives an empty list, not null.
        return executeRequest(globalErrorReceiver) { pushersAPI.getPushers() }.pushers.orEmpty()
    }

    override suspend fun addHttpPusher(pushKey: String, appId: String, appDisplayName: String, deviceDisplayName: String, lang: String, url: String) {
        // The kind is fixed to "http", and the url goes only into the pusher's data.
        val pusher = SetPusherBody(pushKey, "http", appId, appDisplayName, deviceDisplayName, lang, PusherData(url))
        executeRequest(globalErrorReceiver) { pushersAPI.setPusher(pusher) }
    }
}
