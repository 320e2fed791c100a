/*
 * Exposes RoomDetailViewState.unreadState as a reusable Kotlin property reference object.
 */
package im.vector.app.features.home.room.detail

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to RoomDetailViewState.unreadState
internal object BeeperTimelineFragmentOnViewCreated8 : PropertyReference1Impl(
    RoomDetailViewState::class.java,
    "unreadState",
    "getUnreadState()Lim/vector/app/features/home/room/detail/UnreadState;",
    0
) {
    /**
     * The cast is unchecked, so a receiver of any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RoomDetailViewState).unreadState
    }
}
