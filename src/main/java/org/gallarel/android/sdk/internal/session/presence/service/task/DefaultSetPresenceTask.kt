/*
 * Builds a map body from the params and sends it for the given user in one request; nothing is
 * returned.
 */
package org.gallarel.android.sdk.internal.session.presence.service.task

import app.factories.SessionContext
import app.presence.task.SetPresenceTask
import org.gallarel.android.sdk.internal.network.executeRequest
import presence.PresenceStore

/**
 * Sets the user's presence, and status message when one is given, on the server.
 */
internal class DefaultSetPresenceTask(
        private val presenceAPI: PresenceStore,
        private val globalErrorReceiver: SessionContext
) : SetPresenceTask {

    override suspend fun execute(params: SetPresenceTask.Params) {
        val body = buildMap<String, Any> {
            put("presence", params.presence.value)
            // A null status message leaves the key out of the body instead of sending null.
            params.statusMsg?.let { put("status_msg", it) }
        }
        executeRequest(globalErrorReceiver) {
            presenceAPI.setPresence(params.userId, body)
        }
    }
}
