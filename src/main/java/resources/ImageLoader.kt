package resources

import android.content.Context

/**
 * The timeline's image loader provider: holds the app's Coil image loader, made on first use.
 */
class ImageLoader(private val context: Context) {
    val imageLoader: coil.ImageLoader by lazy { coil.ImageLoader(context) }
}
