/*
 * Reads the bridge error text, which may be null, from the room detail view state.
 */
package im.vector.app.features.home.room.detail

internal object BridgeErrorGetter : (RoomDetailViewState) -> String? {
    override fun invoke(state: RoomDetailViewState): String? {
        return state.bridgeError
    }
}
