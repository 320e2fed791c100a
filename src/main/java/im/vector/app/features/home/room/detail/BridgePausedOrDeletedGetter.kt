/*
 * Reads from the room view state whether the bridge is paused or deleted, which may be null.
 */
package im.vector.app.features.home.room.detail

internal object BridgePausedOrDeletedGetter : (RoomDetailViewState) -> Boolean? {
    override fun invoke(state: RoomDetailViewState): Boolean? {
        return state.isBridgePausedOrDeleted
    }
}
