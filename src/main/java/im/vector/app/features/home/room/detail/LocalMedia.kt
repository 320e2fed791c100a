/*
 * One picture or video from the MediaStore: its URI, type, dimensions and byte size.
 */
package im.vector.app.features.home.room.detail

import android.net.Uri

data class LocalMedia(
    val name: String?,
    val contentUrl: Uri = Uri.EMPTY,
    val mediaType: LocalMediaType,
    val mimeType: String?,
    val width: Long,
    val height: Long,
    val size: Long,
)
