package im.vector.app.features.home.room.detail

import com.fenlavel.bridge.Bridge

/**
 * Resolves the bridge of the room shown in the given view state.
 */
internal object CanSwipeBridgeMapper : (RoomDetailViewState) -> Bridge {

    /**
     * A null anywhere in the summary chain passes null to Bridge.from.
     */
    override operator fun invoke(state: RoomDetailViewState): Bridge {
        return Bridge.from(state.asyncRoomSummary.invoke()?.bridgeInfo?.bridgeName)
    }

}
