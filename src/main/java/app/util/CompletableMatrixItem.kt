package app.util

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * A member or a room as the composer's completion shows it: its name (its id when it has none), its avatar, and the
 * end of the name that only tells it apart from others of the same name ([suffix]: the user id that
 * `disambiguate` appends), if any.
 */
data class CompletableMatrixItem(val id: String, val displayName: String, val avatarUrl: String?, val suffix: String? = null) {
    fun getBestName(): String = displayName
}

fun RoomMemberSummary.toMatrixItem(): CompletableMatrixItem {
    val name = displayName ?: userId
    return CompletableMatrixItem(userId, name, avatarUrl, " $userId".takeIf { name != userId && name.endsWith(it) })
}

fun RoomSummary.toMatrixItem(): CompletableMatrixItem = CompletableMatrixItem(roomId, displayName ?: roomId, avatarUrl)
