package org.gallarel.android.sdk.internal.session.room.timeline

import org.gallarel.android.sdk.api.session.room.model.RoomMemberContent

/**
 * The members of a room as the member state events observed tell them (`RoomMemberStateObserver`'s last kind): each
 * member's latest `m.room.member` content, by user id. Nothing in the tree observes a room's state this way yet.
 */
class LiveRoomStateListener {
    val members: MutableMap<String, RoomMemberContent> = HashMap()
}
