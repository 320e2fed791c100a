package org.gallarel.android.sdk.api.session.room.model.tag

/** The tags that the chat protocol defines for a user's rooms. */
object RoomTag {
    const val ROOM_TAG_FAVOURITE = "m.favourite"
    const val ROOM_TAG_LOW_PRIORITY = "m.lowpriority"
}
