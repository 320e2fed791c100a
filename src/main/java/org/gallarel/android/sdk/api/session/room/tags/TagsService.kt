package org.gallarel.android.sdk.api.session.room.tags

/**
 * The user's tags of a room ("m.favourite", "m.lowpriority", ...).
 */
interface TagsService {
    /** Tags the room with [tag], placed by [order] (0 to 1) among the rooms of the tag. */
    suspend fun addTag(tag: String, order: Double?)

    /** Removes the tag [tag] from the room. */
    suspend fun deleteTag(tag: String)
}
