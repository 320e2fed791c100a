package app.sync.state

import android.app.PendingIntent
import org.gallarel.android.sdk.api.auth.data.SessionParams

/** The SMS bridge's service of a session: its start, stop, pause and sync windows, and its session on the server. */
interface SyncService {
    fun disableSmsBridge()
    fun enableSmsBridge()
    fun pauseSmsBridge()
    fun startSyncWindow()

    /**
     * Suspending operations report their result as a Boolean; the control calls return nothing.
     */
    suspend fun hasBridgeSession(): Boolean
    suspend fun onSignOut(sessionParams: SessionParams): Boolean
    suspend fun isBridgeSession(): Boolean
    fun onAndroidSmsStateChanged(isDeleted: Boolean, isRemoteStateMissing: Boolean, intent: PendingIntent?)
}
