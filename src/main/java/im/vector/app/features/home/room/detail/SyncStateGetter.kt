package im.vector.app.features.home.room.detail

import org.gallarel.android.sdk.api.session.sync.SyncState

/**
 * Object that reads the `syncState` of a `RoomDetailViewState`.
 */
internal object SyncStateGetter : (RoomDetailViewState) -> SyncState {
    /**
     * Reads syncState only. Other fields of the view state are ignored.
     */
    override fun invoke(state: RoomDetailViewState): SyncState {
        return state.syncState
    }
}
