package im.vector.app.features.home

import app.sync.state.SyncStatus
import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.session.sync.InitialSyncStep

/**
 * The home screen's state: the SMS bridge's sync status, which the waiting screen shows while a sync is under way.
 */
data class HomeActivityViewState(
        val syncStatus: SyncStatus = SyncStatus.IdleStatus,
        /** The first sync's step while [syncStatus] is [SyncStatus.InProgress]. */
        val initialSyncStep: InitialSyncStep? = null
) : MavericksState
