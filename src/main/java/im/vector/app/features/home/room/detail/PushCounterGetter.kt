package im.vector.app.features.home.room.detail

/**
 * A function that retrieves the push counter value from the [RoomDetailViewState].
 */
internal object PushCounterGetter : (RoomDetailViewState) -> Int {
    /**
     * Returns the counter unchanged. No clamping or reset happens here.
     */
    override fun invoke(state: RoomDetailViewState): Int {
        return state.pushCounter
    }
}
