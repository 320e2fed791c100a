package org.gallarel.android.sdk.api.util

import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.user.model.User

/**
 * Something shown with a name and an avatar: a user, a room or a space, by its id.
 */
sealed class MatrixItem(
        open val id: String,
        open val displayName: String?,
        open val avatarUrl: String?
) {
    data class UserItem(override val id: String,
                        override val displayName: String? = null,
                        override val avatarUrl: String? = null) : MatrixItem(id, displayName, avatarUrl)

    data class RoomItem(override val id: String,
                        override val displayName: String? = null,
                        override val avatarUrl: String? = null) : MatrixItem(id, displayName, avatarUrl)

    data class SpaceItem(override val id: String,
                         override val displayName: String? = null,
                         override val avatarUrl: String? = null) : MatrixItem(id, displayName, avatarUrl)

    /** The display name, or the id when there is none. */
    fun getBestName(): String = displayName?.takeIf { it.isNotBlank() } ?: id

    /** The first letter of the best name (past an id's sigil), upper-cased, as an avatar's placeholder shows it. */
    fun initials(): String = getBestName().trimStart('@', '#', '!').take(1).uppercase()
}

fun RoomSummary.toMatrixItem(): MatrixItem = MatrixItem.RoomItem(roomId, displayName, avatarUrl)

fun User.toMatrixItem(): MatrixItem = MatrixItem.UserItem(userId, displayName, avatarUrl)
