package im.vector.app.features.home.room.detail

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

/**
 * Returns null if the ContentResolver query fails. Any mode other than Video or Picture selects
 * both images and videos. Rows come newest-modified first.
 */
fun Context.getCursor(mode: QueryType): Cursor? {
    val cr: ContentResolver = this.contentResolver
    val selection: String? = when (mode) {
        QueryType.Video -> VIDEO_SELECTION
        QueryType.Picture -> IMAGE_SELECTION
        else -> IMAGE_VIDEO_SELECTION
    }
    return cr.query(
        IMAGE_VIDEO_URI,
        IMAGE_VIDEO_PROJECTION,
        selection,
        null,
        IMAGE_VIDEO_ORDER_BY
    )
}

const val IMAGE_SELECTION = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
const val VIDEO_SELECTION = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
/**
 * Matches rows whose media type is either image or video.
 */
const val IMAGE_VIDEO_SELECTION = "$IMAGE_SELECTION OR $VIDEO_SELECTION"

val IMAGE_VIDEO_PROJECTION = arrayOf(
    MediaStore.Files.FileColumns._ID,
    MediaStore.Files.FileColumns.PARENT,
    MediaStore.Files.FileColumns.DISPLAY_NAME,
    MediaStore.Files.FileColumns.MEDIA_TYPE,
    MediaStore.Files.FileColumns.MIME_TYPE,
    MediaStore.Files.FileColumns.WIDTH,
    MediaStore.Files.FileColumns.HEIGHT,
    MediaStore.Files.FileColumns.SIZE
)

const val IMAGE_VIDEO_ORDER_BY = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

/**
 * Queries the external volume of the MediaStore Files table, so one cursor can hold images and
 * videos together.
 */
val IMAGE_VIDEO_URI: Uri = MediaStore.Files.getContentUri("external")
