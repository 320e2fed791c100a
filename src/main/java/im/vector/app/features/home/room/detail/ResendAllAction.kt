package im.vector.app.features.home.room.detail

/**
 * Triggers resending of all failed messages.
 */
internal class ResendAllAction(private val fragment: BeeperTimelineFragment) {
    operator fun invoke() {
        // Resends every failed message without asking first, unlike removal, which asks for
        // confirmation.
        fragment.timelineViewModel.handle(RoomDetailAction.ResendAll)
    }
}
