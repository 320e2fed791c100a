package org.gallarel.android.sdk.internal.session.room

import org.gallarel.android.sdk.api.session.room.Room

interface RoomGetter {
    /** The room [roomId] when the session's store knows it, else null. */
    fun getRoom(roomId: String): Room?
}
