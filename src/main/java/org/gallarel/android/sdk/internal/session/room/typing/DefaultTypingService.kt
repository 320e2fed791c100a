package org.gallarel.android.sdk.internal.session.room.typing

/** A room's typing notices, as the pending graph's room factory (`roomfactory.SessionRoomFactory`) names it; nothing makes one (the room's draft store sends them). */
internal class DefaultTypingService {
    /** Makes the service of a room. */
    interface Factory
}
