/*
 * Loads a notification avatar from a path through Coil and returns it circle-cropped, either as a
 * Bitmap for a room or as an IconCompat for a user. Both public calls share loadBitmap, which
 * blocks the calling thread until the image loads and gives null when there is no path or no
 * bitmap results.
 */
package im.vector.app.features.notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.WorkerThread
import androidx.core.graphics.drawable.IconCompat
import coil.executeBlocking
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import javax.inject.Inject

/**
 * Loads the avatars shown in notifications. Both calls block, so they are made off the main thread.
 */
class NotificationBitmapLoader @Inject constructor(private val context: Context) {

    @WorkerThread
    fun getRoomBitmap(path: String?): Bitmap? = loadBitmap(path)

    @WorkerThread
    fun getUserIcon(path: String?): IconCompat? = loadBitmap(path)?.let { IconCompat.createWithBitmap(it) }

    /**
     * A null or empty path returns null at once, without building a request.
     */
    private fun loadBitmap(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        // allowHardware(false) asks for a software bitmap, which a notification can carry, rather
        // than a GPU-only hardware bitmap.
        val request = ImageRequest.Builder(context)
                .data(path)
                .allowHardware(false)
                .transformations(CircleCropTransformation())
                .build()
        // When the result has no drawable, as on a failed load, or its drawable is not a
        // BitmapDrawable, the cast gives null and so does the call.
        return (context.imageLoader.executeBlocking(request).drawable as? BitmapDrawable)?.bitmap
    }
}
