/*
 * Builds the media store row's values and picks the collection for the API level. It then inserts
 * the row, streams the file into the new uri and hands that uri to the notifier. The whole body
 * runs on the IO dispatcher.
 */
package im.vector.app.core.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import im.vector.app.features.notifications.v2.BeeperNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

/**
 * Copies [file] into the shared Downloads folder under [name], then posts the notification that
 * opens the saved copy. Before Android 10 (API 29) the copy is made through the file path, which
 * needs the storage permission.
 */
suspend fun saveMedia(
        name: String?,
        mimeType: String?,
        context: Context,
        file: File,
        beeperNotifier: BeeperNotifier,
        currentTimeMillis: Long,
) = withContext(Dispatchers.IO) {
    // A null name falls back to the file's own name, and a null type falls back to the generic
    // binary type.
    val filename = name ?: file.name
    val type = mimeType ?: "application/octet-stream"
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        put(MediaStore.MediaColumns.MIME_TYPE, type)
        // The column holds seconds, not milliseconds: 5_500 ms is stored as 5.
        put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the media store places the row by relative folder, with no file path.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        } else {
            @Suppress("DEPRECATION")
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Before API 29 the row names its absolute file path in the public Downloads folder.
            put(MediaStore.MediaColumns.DATA, File(downloads, filename).absolutePath)
        }
    }
    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Downloads.EXTERNAL_CONTENT_URI
    } else {
        // The Downloads collection exists only from API 29, so older versions insert into the
        // generic external files collection.
        MediaStore.Files.getContentUri("external")
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(collection, values)
    // A null uri ends the call with a log line and no notification.
    if (uri == null) {
        Timber.e("saveMedia: the media store refused $filename")
        return@withContext
    }
    // Both streams are closed by use, even when the copy throws.
    resolver.openOutputStream(uri)?.use { output ->
        file.inputStream().use { it.copyTo(output) }
    }
    beeperNotifier.notifyForFileDownloadComplete(filename, uri, type)
}
