package room

import org.gallarel.android.sdk.api.session.room.Room

/** Builds the session's room of an id. */
internal fun interface RoomFactory {
    fun create(roomId: String): Room
}
