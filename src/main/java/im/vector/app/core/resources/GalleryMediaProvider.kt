/*
 * Loads the device's recent media through LocalMediaFetcher, publishes the list as a StateFlow and
 * warms a Coil memory cache with thumbnails of the first few items. A private ImageLoader is built
 * once in init, with disk caching off, memory caching on, a video-frame decoder, and either
 * ImageDecoder (API 28+) or the GIF decoder. The list is refreshed at construction and on each
 * refreshUserMedia call, but only while storage permission is granted. Without that permission,
 * refreshUserMedia clears the list instead. Each preload request is cached under the item's
 * content URI path.
 */
package im.vector.app.core.resources

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Parcelable
import android.util.Size
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import coil.request.CachePolicy
import im.vector.app.features.home.room.detail.LocalMedia
import im.vector.app.features.home.room.detail.LocalMediaFetcher
import im.vector.app.features.home.room.detail.PermissionType
import im.vector.app.features.home.room.detail.QueryType
import java.io.IOException
import coil.request.ImageRequest
import androidx.core.content.ContextCompat
import coil.ComponentRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryMediaProvider(private val context: Context) {

    /**
     * Thumbnail edge in dp, turned into pixels with the system display density: 144 dp at density
     * 2.0 gives a 288 x 288 px request.
     */
    private val thumbnailSizeDp = 144
    /**
     * Up to queryLimit items are fetched and published, but only the first displayLimit of them
     * are preloaded.
     */
    private val displayLimit = 10
    private val queryLimit = 100

    private val scope = CoroutineScope(Dispatchers.IO)
    private val userMediaState = MutableStateFlow<List<LocalMedia>>(emptyList())
    val userMediaFlow: StateFlow<List<LocalMedia>> = userMediaState.asStateFlow()
    private val imageLoader: ImageLoader

    init {
        val coilBuilder = ImageLoader.Builder(context)
        coilBuilder.diskCachePolicy(CachePolicy.DISABLED)
        coilBuilder.memoryCachePolicy(CachePolicy.ENABLED)
        val componentsBuilder = ComponentRegistry.Builder()
        componentsBuilder.add(VideoFrameDecoder.Factory())
        // API 28+ decodes animated images with ImageDecoder; older devices fall back to Coil's GIF
        // decoder.
        if (Build.VERSION.SDK_INT >= 28) {
            componentsBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentsBuilder.add(GifDecoder.Factory())
        }
        coilBuilder.components(componentsBuilder.build())
        imageLoader = coilBuilder.build()

        // Without permission nothing is fetched here, so the flow stays empty until
        // refreshUserMedia runs with permission granted.
        if (ContextCompat.checkSelfPermission(context, PermissionType.StoragePermission.permissionName) ==
                PackageManager.PERMISSION_GRANTED) {
            scope.launch {
                withContext(Dispatchers.Default) {
                    updateUserMedia()
                }
            }
        }
    }

    /**
     * Fire-and-forget: the result is never observed, and the only effect is the decoded image
     * landing in the loader's memory cache. The data is either a content Uri or a Bitmap
     * thumbnail.
     */
    private fun loadImage(data: Parcelable, tag: String?) {
        val loadRequestBuilder = ImageRequest.Builder(context)
        loadRequestBuilder.data(data)
        loadRequestBuilder.memoryCachePolicy(CachePolicy.ENABLED)
        loadRequestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        val dimension = (thumbnailSizeDp * Resources.getSystem().displayMetrics.density).toInt()
        loadRequestBuilder.size(dimension, dimension)
        // Both the Bitmap path and the Uri fallback pass the same URI path as tag, so each item
        // ends up under one key whichever way it was loaded.
        loadRequestBuilder.memoryCacheKey(tag)
        val request = loadRequestBuilder.build()
        imageLoader.enqueue(request)
    }

    /**
     * Forces the media provider to refresh the user's media content
     */
    fun refreshUserMedia() {
        // A revoked permission also clears the published list, so stale media is not shown.
        if (ContextCompat.checkSelfPermission(context, PermissionType.StoragePermission.permissionName) ==
                PackageManager.PERMISSION_GRANTED) {
            // Permission is here, we can refresh content
            scope.launch {
                withContext(Dispatchers.Default) {
                    updateUserMedia()
                }
            }
        } else {
            // Reset the mutable state flow
            userMediaState.value = emptyList()
        }
    }

    /**
     * Publishes the fetched list first, then preloads its head; the returned slice is ignored by
     * both callers.
     */
    private suspend fun updateUserMedia(): List<LocalMedia> {
        userMediaState.value = LocalMediaFetcher.retrieveMedia(
            offset = 0,
            limit = queryLimit,
            queryType = QueryType.All,
            context = context
        )
        // Reads back through the public flow the value just assigned above.
        val refreshedUserMedia = userMediaFlow.value

        // Preload the first images of the list
        val limitedList = refreshedUserMedia.take(displayLimit)
        for (media in limitedList) {
            if (media.mimeType == "image/gif") {
                // It is a gif, preload it normally.
                loadImage(media.contentUrl, media.contentUrl.path)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Preload a thumb instead (only API 29+)
                withContext(Dispatchers.IO) {
                    // If loadThumbnail throws IOException, the item is loaded from its URI
                    // instead.
                    try {
                        val bitmap = context.contentResolver.loadThumbnail(
                                media.contentUrl,
                                Size((thumbnailSizeDp * Resources.getSystem().displayMetrics.density).toInt(),
                                        (thumbnailSizeDp * Resources.getSystem().displayMetrics.density).toInt()),
                                null)
                        loadImage(bitmap, media.contentUrl.path)
                    } catch (ex: IOException) {
                        loadImage(media.contentUrl, media.contentUrl.path)
                    }
                }
            } else {
                // Preload normally
                loadImage(media.contentUrl, media.contentUrl.path)
            }
        }

        return limitedList
    }
}
