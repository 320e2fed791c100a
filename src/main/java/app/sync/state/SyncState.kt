/*
 * Models the sync lifecycle as a sealed hierarchy of singleton states, with active states grouped
 * under SyncActive and failures under SyncFailed. toName and fromName convert each state to a
 * fixed upper-case name and back, so a state can be kept as a string and restored. The companion
 * also holds one mutable flag that is shared process-wide.
 */
package app.sync.state

sealed class SyncState {
    object SyncStopped : SyncState()
    object SyncStopping : SyncState()
    object SyncStarted : SyncState()
    object SyncPaused : SyncState()
    object SyncResuming : SyncState()
    sealed class SyncActive : SyncState() {
        object ClearingData : SyncActive()
        object Syncing : SyncActive()
        object Yeeting : SyncActive()
    }

    sealed class SyncFailed : SyncState() {
        object HistorySyncFailed : SyncFailed()
        object LostLockFailed : SyncFailed()
        object YeetedRemotelyFailed : SyncFailed()
    }

    /**
     * The when must cover every state or it will not compile, so a new state needs a name here and
     * a matching branch in fromName; otherwise it is restored as SyncStopped.
     */
    fun toName(): String = when (this) {
        SyncStopped -> "STOPPED"
        SyncStopping -> "STOPPING"
        SyncStarted -> "STARTED"
        SyncPaused -> "PAUSED"
        SyncResuming -> "RESUMING"
        SyncActive.ClearingData -> "CLEARING_DATA"
        SyncActive.Syncing -> "SYNCING"
        SyncActive.Yeeting -> "YEETING"
        SyncFailed.HistorySyncFailed -> "FAILED_HISTORY_SYNC"
        SyncFailed.LostLockFailed -> "FAILED_LOST_LOCK_ON_BRIDGE_SESSION"
        SyncFailed.YeetedRemotelyFailed -> "FAILED_YEETED_REMOTELY"
    }

    companion object SyncStateFactory {
        /** Set when the user skips verification of this login (troubleshooting page). */
        var verificationSkipped = false

        /**
         * For example, SyncActive.Syncing gives "SYNCING", which maps back to Syncing. "STOPPED"
         * has no branch because the fallback already covers it.
         */
        fun fromName(value: String?) = when (value) {
            "PAUSED" -> SyncPaused
            "CLEARING_DATA" -> SyncActive.ClearingData
            "STARTED" -> SyncStarted
            "SYNCING" -> SyncActive.Syncing
            "YEETING" -> SyncActive.Yeeting
            "FAILED_HISTORY_SYNC" -> SyncFailed.HistorySyncFailed
            "RESUMING" -> SyncResuming
            "FAILED_YEETED_REMOTELY" -> SyncFailed.YeetedRemotelyFailed
            "STOPPING" -> SyncStopping
            "FAILED_LOST_LOCK_ON_BRIDGE_SESSION" -> SyncFailed.LostLockFailed
            // missing or other names fall back to stopped
            else -> SyncStopped
        }
    }
}
