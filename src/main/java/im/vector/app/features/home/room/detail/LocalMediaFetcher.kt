/*
 * Queries the MediaStore files table for images, videos or both, and turns one page of the rows
 * into LocalMedia values. getCursor picks the selection from the QueryType and asks for the same
 * columns each time, newest modified first. retrieveMedia moves the cursor to the offset on the IO
 * dispatcher and copies rows until it has the limit or runs out. Each row's id is appended to the
 * image or video collection URI, and each video row costs one extra query for its duration.
 */
package im.vector.app.features.home.room.detail

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Context.getCursor(mode: QueryType): Cursor? {
    val cr: ContentResolver = this.contentResolver
    // Video and Picture each filter by one media type; any other mode gets both.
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
const val IMAGE_VIDEO_SELECTION = "$IMAGE_SELECTION OR $VIDEO_SELECTION"

/**
 * Every column toLocalMedia reads must be listed here, or getColumnIndexOrThrow throws.
 */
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

/**
 * Offsets page through this order, so offset 0 is always the most recently modified item.
 */
const val IMAGE_VIDEO_ORDER_BY = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

val IMAGE_VIDEO_URI: Uri = MediaStore.Files.getContentUri("external")

/**
 * Reads the phone's pictures and videos from the MediaStore, newest first.
 */
object LocalMediaFetcher {

    /**
     * At most [limit] items of [queryType], skipping the first [offset]; empty when the MediaStore can't be read.
     */
    suspend fun retrieveMedia(offset: Int, limit: Int, queryType: QueryType, context: Context): List<LocalMedia> = withContext(Dispatchers.IO) {
        context.getCursor(queryType)?.use { cursor ->
            val media = mutableListOf<LocalMedia>()
            // moveToPosition fails when the offset is past the last row, so the list stays empty.
            // Example: 10 rows, offset 8, limit 5 gives rows 8 and 9.
            if (cursor.moveToPosition(offset)) {
                do {
                    media += cursor.toLocalMedia(context)
                } while (media.size < limit && cursor.moveToNext())
            }
            media
        }.orEmpty()
    }

    private fun Cursor.toLocalMedia(context: Context): LocalMedia {
        val id = getLong(getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
        val isVideo = getInt(getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        // The row id is appended to the matching collection, so id 42 of an image becomes the
        // images collection URI ending in /42.
        val contentUrl = ContentUris.withAppendedId(
                if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
        )
        return LocalMedia(
                name = getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)),
                contentUrl = contentUrl,
                mediaType = if (isVideo) LocalMediaType.Video(context.videoDuration(contentUrl)) else LocalMediaType.Image,
                mimeType = getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)),
                width = getLong(getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH)),
                height = getLong(getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT)),
                size = getLong(getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)),
        )
    }

    /** The video's length in milliseconds, 0 when the MediaStore does not know it. */
    private fun Context.videoDuration(contentUrl: Uri): Long =
            contentResolver.query(contentUrl, arrayOf(MediaStore.Video.VideoColumns.DURATION), null, null, null)?.use {
                // Column 0 is DURATION, the only column asked for.
                if (it.moveToFirst()) it.getLong(0) else 0L
            } ?: 0L
}
