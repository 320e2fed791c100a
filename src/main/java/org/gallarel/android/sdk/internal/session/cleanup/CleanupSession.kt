package org.gallarel.android.sdk.internal.session.cleanup

import app.session.params.SessionParamsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Removes a signed-out session from this device: [closeSession] ends its work, its stored params go (no later start
 * restores it) and so does its store's folder.
 */
internal class CleanupSession(
        private val sessionId: String,
        private val sessionParamsStore: SessionParamsStore,
        private val sessionDirectory: File,
        private val closeSession: () -> Unit
) {
    suspend fun cleanup() {
        closeSession()
        sessionParamsStore.delete(sessionId)
        withContext(Dispatchers.IO) { sessionDirectory.deleteRecursively() }
    }
}
