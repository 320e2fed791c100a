package app.sync.state

/**
 * Every status is a singleton object, so comparison is by identity.
 */
sealed class SyncStatus {
    object ActiveStatus : SyncStatus()

    object IdleStatus : SyncStatus()

    object PausedStatus : SyncStatus()

    object FailedStatus : SyncStatus()

    /** The bridge runs for the app while it is open, not for a sync window. */
    object App : SyncStatus()

    /** The session's first sync is under way, [progress] percent done (the home screen waits for it). */
    data class InProgress(val progress: Int) : SyncStatus()
}
