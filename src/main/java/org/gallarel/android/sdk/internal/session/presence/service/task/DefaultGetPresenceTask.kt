package org.gallarel.android.sdk.internal.session.presence.service.task

import app.factories.SessionContext
import presence.PresenceStore

/**
 * Reads a user's presence from the server. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetPresenceTask(
        private val presenceAPI: PresenceStore,
        private val globalErrorReceiver: SessionContext
)
