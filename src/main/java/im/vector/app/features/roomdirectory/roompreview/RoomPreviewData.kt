package im.vector.app.features.roomdirectory.roompreview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * What is known of a room the user has not joined, as a link or the directory gives it, and the servers to join
 * it through.
 */
@Parcelize
data class RoomPreviewData(
        val roomId: String,
        val roomAlias: String? = null,
        val roomName: String? = null,
        val topic: String? = null,
        val avatarUrl: String? = null,
        val homeServers: List<String> = emptyList()
) : Parcelable {

    val matrixItem: MatrixItem
        get() = MatrixItem.RoomItem(roomId, roomName ?: roomAlias, avatarUrl)
}
