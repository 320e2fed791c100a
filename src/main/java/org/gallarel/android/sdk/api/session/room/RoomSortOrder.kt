package org.gallarel.android.sdk.api.session.room

/**
 * The order a list of rooms is given in.
 */
enum class RoomSortOrder {
    NAME,
    ACTIVITY,
    UNREAD_AND_ACTIVITY,
    ALPHABET,
    RECENTLY_VIEWED,
    RECENTLY_VIEWED_BEEPER,
    PRIORITY_AND_ACTIVITY,
    NONE
}
