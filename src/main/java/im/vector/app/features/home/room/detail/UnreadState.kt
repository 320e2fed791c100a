package im.vector.app.features.home.room.detail

/**
 * Whether the room's timeline holds others' events newer than the newest one the screen has shown ([HasUnread], with
 * how many): the screen then offers to jump to them.
 */
sealed class UnreadState {
    object HasNoUnread : UnreadState()

    data class HasUnread(val count: Int) : UnreadState()
}
