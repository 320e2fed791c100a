package app.sync.state

import android.app.PendingIntent
import org.gallarel.android.sdk.api.auth.data.SessionParams

interface SyncService : org.gallarel.android.sdk.api.session.sync.SyncService {
    override fun startSync()
    fun stopSync()
    override fun cancelSync()
    override fun pause()

    /**
     * Suspending operations report their result as a Boolean; the control calls return nothing.
     */
    suspend fun syncOnce(): Boolean
    suspend fun restoreSession(sessionParams: SessionParams): Boolean
    suspend fun clearData(): Boolean
    fun showForegroundNotification(muted: Boolean, ongoing: Boolean, contentIntent: PendingIntent)
}
