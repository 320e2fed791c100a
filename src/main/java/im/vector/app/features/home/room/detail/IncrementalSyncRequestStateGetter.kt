package im.vector.app.features.home.room.detail

import org.gallarel.android.sdk.api.session.sync.SyncRequestState

/**
 * IncrementalSyncRequestStateGetter is a function that retrieves the
 * IncrementalSyncRequestState from a RoomDetailViewState.
 */
internal object IncrementalSyncRequestStateGetter : (RoomDetailViewState) -> SyncRequestState.IncrementalSyncRequestState {
    /**
     * Returns the incremental sync request state held by the view state, with no transformation
     * applied.
     */
    override fun invoke(state: RoomDetailViewState): SyncRequestState.IncrementalSyncRequestState {
        return state.incrementalSyncRequestState
    }
}
