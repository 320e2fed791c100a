package favorites

import model.RealmReference

/**
 * A favourite room in the room list's favourites grid.
 */
data class FavoriteItem(
        val roomId: String,
        val name: String,
        val avatarUrl: String?,
        /** The id of the user the room is a direct chat with, for the avatar's fallback. */
        val userIdMatrix: String?,
        val isUnread: Boolean
) : RealmReference {
    override val id get() = roomId
    override val title get() = name
    override val imageUrl get() = avatarUrl
}
