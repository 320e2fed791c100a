package im.vector.app.features.media

import android.widget.ImageView
import com.bumptech.glide.Glide
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.utils.DimensionConverter
import media.LocalFileHelper
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver

/**
 * Renders a message's image, from its local file or from the session's media, sized by the dimension converter.
 * The SMS thread screen injects it and calls none of its members.
 */
class ImageContentRenderer(
        private val localFilesHelper: LocalFileHelper,
        private val activeSessionHolder: ActiveSessionHolder,
        private val dimensionConverter: DimensionConverter
) {

    /** An image of a message: its event, its name and type, its content address and its size when the message says. */
    data class Data(
            val eventId: String,
            val filename: String,
            val mimeType: String?,
            val url: String?,
            val width: Int?,
            val height: Int?
    )

    /** How an image is shown: at its own size, or as a square thumbnail. */
    enum class Mode {
        FULL_SIZE,
        THUMBNAIL
    }

    /** Shows a square thumbnail of [data] in [imageView], cropped from the server's copy of the image. */
    fun renderThumbnail(data: Data, imageView: ImageView) {
        val size = dimensionConverter.dpToPx(THUMBNAIL_SIZE_DP)
        val url = activeSessionHolder.getActiveSessionOrNull(startSync = false)?.contentUrlResolver()
                ?.resolveThumbnail(data.url, size, size, ContentUrlResolver.ThumbnailMethod.CROP)
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Shows [data] in [imageView] at its own size (the server's copy scaled to it), or a screen's size when unknown. */
    fun render(data: Data, imageView: ImageView) {
        val url = activeSessionHolder.getActiveSessionOrNull(startSync = false)?.contentUrlResolver()
                ?.resolveThumbnail(data.url, data.width ?: FULL_SIZE_PX, data.height ?: FULL_SIZE_PX, ContentUrlResolver.ThumbnailMethod.SCALE)
        Glide.with(imageView).load(url).into(imageView)
    }

    private companion object {
        const val FULL_SIZE_PX = 1080
        const val THUMBNAIL_SIZE_DP = 120
    }
}
