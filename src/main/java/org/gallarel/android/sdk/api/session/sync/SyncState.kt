package org.gallarel.android.sdk.api.session.sync

/**
 * Whether the session's sync loop runs.
 */
sealed class SyncState {
    /** Not syncing: never started, stopped or paused. */
    object Idle : SyncState()

    /** Syncing, one request after the other. */
    object Running : SyncState()
}
