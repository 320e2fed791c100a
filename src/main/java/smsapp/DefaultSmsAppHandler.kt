package smsapp

import android.content.Context
import app.sync.state.SyncState
import im.vector.app.features.settings.VectorPreferences
import app.sync.state.SyncService
import timber.log.Timber

/**
 * The SMS bridge reads and writes the phone's messages only while this app is the default SMS app:
 * losing that role pauses a running bridge, and getting it back resumes a paused one.
 */
object DefaultSmsAppHandler {
    fun onDefaultSmsAppChanged(
        isDefaultSmsApp: Boolean,
        context: Context,
        preferences: VectorPreferences,
        syncService: SyncService,
    ) {
        val state = SyncState.fromName(preferences.getBridgeState())
        Timber.d("SMS- ${context.packageName} default SMS app: $isDefaultSmsApp, bridge ${state.toName()}")
        if (!isDefaultSmsApp && (state is SyncState.SyncStarted || state is SyncState.SyncActive || state is SyncState.SyncResuming)) {
            preferences.setBridgeState(SyncState.SyncPaused.toName())
            syncService.pauseSmsBridge()
        } else if (isDefaultSmsApp && state is SyncState.SyncPaused) {
            syncService.enableSmsBridge()
        }
    }
}
