package im.vector.app.features.spaces.manage

/** The state event that puts a room (its state key) in a space; a child whose content has no "via" is removed. */
internal const val EVENT_TYPE_SPACE_CHILD = "m.space.child"
internal const val SPACE_CHILD_VIA = "via"
internal const val SPACE_CHILD_SUGGESTED = "suggested"

/** The room type of a space. */
internal const val ROOM_TYPE_SPACE = "m.space"
