/*
 * Downloads image media once and serves it from the app cache. downloadFile resolves the content
 * address to a download URL and reuses the cached file if there is one. Otherwise it streams the
 * body into a .part file and renames it into place. getTempUri only exposes a file that is already
 * cached, through the app's FileProvider. Both find the file through cacheFile, so they agree on
 * its name.
 */
package org.gallarel.android.sdk.internal.session.file

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.gallarel.android.sdk.api.session.file.FileService
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import org.gallarel.android.sdk.internal.session.content.DefaultContentUrlResolver
import java.io.File
import java.io.IOException

/**
 * Downloads through the session's [okHttpClient] into the "media" folder of the cache, one file per content address.
 */
internal class DefaultFileService(
        private val context: Context,
        private val okHttpClient: Lazy<OkHttpClient>,
        private val contentUrlResolver: DefaultContentUrlResolver
) : FileService {

    override suspend fun downloadFile(messageContent: ImageContent): File = withContext(Dispatchers.IO) {
        val url = contentUrlResolver.resolveFullSize(messageContent.url)
                ?: throw IllegalArgumentException("Not a content address: ${messageContent.url}")
        val file = cacheFile(messageContent)
        if (file.exists()) return@withContext file
        // execute() blocks, which the IO dispatcher carries. use closes the response on every
        // path, including the thrown failure.
        okHttpClient.get().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download of ${messageContent.url} failed: ${response.code}")
            file.parentFile?.mkdirs()
            // Writing to a .part file first means a broken download never leaves a file at the
            // final name, which the exists check above would take as complete.
            val partial = File(file.parentFile, file.name + ".part")
            partial.outputStream().use { response.body!!.byteStream().copyTo(it) }
            if (!partial.renameTo(file)) throw IOException("Can't write ${file.path}")
        }
        file
    }

    override fun getTempUri(messageContent: ImageContent): Uri? {
        val file = cacheFile(messageContent)
        // Null when the message has no url or the file has not been downloaded yet.
        if (messageContent.url == null || !file.isFile) return null
        return FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
    }

    /** The content address mxc://server/mediaId is kept as server_mediaId. */
    private fun cacheFile(messageContent: ImageContent): File {
        val name = messageContent.url.orEmpty().removePrefix("mxc://").replace(Regex("[^A-Za-z0-9._-]"), "_")
        return File(File(context.cacheDir, MEDIA_FOLDER), name)
    }

    private companion object {
        const val MEDIA_FOLDER = "media"
    }
}
