/*
 * Turns content URIs into ContentAttachmentData. It queries each URI's display name and size from
 * the content resolver, then chooses the attachment type from the MIME type, either the one given
 * or the one the resolver reports. Images get their pixel bounds decoded without loading the
 * bitmap. Video and audio get their numbers from MediaMetadataRetriever. Anything else becomes a
 * plain file. Every read failure is logged and either drops the URI or leaves a field empty; none
 * of them is thrown.
 */
package im.vector.app.features.attachments

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import timber.log.Timber
import javax.inject.Inject

/**
 * Reads the files that another app shares with this one, or that the user picks, as attachments.
 */
class MultiPickerIncomingFiles @Inject constructor(private val context: Context) {

    /**
     * The attachments of [uris], each with its name, size and type; images with their dimensions, audio and video with
     * their duration. A file that can't be read is left out.
     */
    fun attachmentsOf(uris: List<Uri>): List<ContentAttachmentData> = uris.mapNotNull { attachmentOf(it) }

    /**
     * A non-null mimeType overrides the resolver's type. The result is null when the query yields
     * no cursor, no row, or throws.
     */
    fun attachmentOf(uri: Uri, mimeType: String? = null): ContentAttachmentData? {
        val resolver = context.contentResolver
        var name: String? = null
        var size = 0L
        try {
            // The return null inside use leaves the whole function, and the cursor is still
            // closed; a null cursor hits the elvis and also returns null.
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                // getColumnIndexOrThrow throws when a column is missing; the catch below turns
                // that into null.
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
            } ?: return null
        } catch (failure: Exception) {
            Timber.w(failure, "Cannot read the shared file")
            return null
        }
        // When no type is known, the when below falls through to FILE, with mimeType null.
        val mime = mimeType ?: resolver.getType(uri)
        return when {
            mime?.startsWith("image/") == true -> {
                // inJustDecodeBounds fills only outWidth and outHeight and allocates no pixels.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // runCatching swallows decoding failures, so an unreadable picture is still
                // returned, carrying whatever bounds the options hold.
                runCatching { resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } }
                ContentAttachmentData(size = size, height = bounds.outHeight.toLong(), width = bounds.outWidth.toLong(), name = name,
                        queryUri = uri, mimeType = mime, type = ContentAttachmentData.Type.IMAGE)
            }
            mime?.startsWith("video/") == true -> {
                val metadata = metadataOf(uri)
                // Keys that metadataOf could not read give null duration, height or width.
                ContentAttachmentData(size = size, duration = metadata[MediaMetadataRetriever.METADATA_KEY_DURATION],
                        height = metadata[MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT], width = metadata[MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH],
                        name = name, queryUri = uri, mimeType = mime, type = ContentAttachmentData.Type.VIDEO)
            }
            // Audio keeps only the duration, in milliseconds as the retriever reports it.
            mime?.startsWith("audio/") == true -> ContentAttachmentData(size = size, duration = metadataOf(uri)[MediaMetadataRetriever.METADATA_KEY_DURATION],
                    name = name, queryUri = uri, mimeType = mime, type = ContentAttachmentData.Type.AUDIO)
            else -> ContentAttachmentData(size = size, name = name, queryUri = uri, mimeType = mime, type = ContentAttachmentData.Type.FILE)
        }
    }

    /** The numeric metadata of a media file; empty when it can't be read. */
    private fun metadataOf(uri: Uri): Map<Int, Long> {
        // Created per call and released in finally, so no retriever outlives the method.
        val retriever = MediaMetadataRetriever()
        return try {
            // Throws for URIs the retriever can't open; the catch then returns an empty map.
            retriever.setDataSource(context, uri)
            // Each value comes back as a string; absent values and ones that are not whole numbers
            // are skipped. For example, "12345" becomes 12345L and "abc" is dropped.
            listOf(MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    .mapNotNull { key -> retriever.extractMetadata(key)?.toLongOrNull()?.let { key to it } }
                    .toMap()
        } catch (failure: Exception) {
            Timber.w(failure, "Cannot read the media's metadata")
            emptyMap()
        } finally {
            // Runs on success and on failure alike.
            retriever.release()
        }
    }
}
