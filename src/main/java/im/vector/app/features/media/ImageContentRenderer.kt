package im.vector.app.features.media

import android.content.Context
import android.widget.ImageView
import app.crypto.EncryptedElement
import com.bumptech.glide.Glide
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.utils.DimensionConverter
import media.LocalFileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Renders a message's image, from its local file or from the session's media, sized by the dimension converter.
 * The SMS thread screen injects it and calls none of its members.
 */
class ImageContentRenderer(
        private val localFilesHelper: LocalFileHelper,
        private val activeSessionHolder: ActiveSessionHolder,
        private val dimensionConverter: DimensionConverter
) {

    /**
     * An image of a message: its event, its name and type, its content address and its size when the message says; what
     * decrypts it when it is an encrypted file; the largest size the timeline shows it at.
     */
    data class Data(
            val eventId: String,
            val filename: String,
            val mimeType: String?,
            val url: String?,
            val width: Int?,
            val height: Int?,
            val elementToDecrypt: EncryptedElement? = null,
            val maxWidth: Int = FULL_SIZE_PX,
            val maxHeight: Int = FULL_SIZE_PX
    ) {
        /** An image at [url], or at [encryptedUrl] when it is encrypted, its size held to [maxWidth] x [maxHeight]. */
        constructor(eventId: String, url: String?, encryptedUrl: String?, filename: String, elementToDecrypt: EncryptedElement?,
                    height: Int?, maxHeight: Int, width: Int?, maxWidth: Int) :
                this(eventId, filename, null, encryptedUrl ?: url, width?.coerceAtMost(maxWidth), height?.coerceAtMost(maxHeight), elementToDecrypt, maxWidth, maxHeight)
    }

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

    /**
     * The local file of [data]'s image (the server's copy, or its thumbnail), downloaded through Glide (up to [RETRIES]
     * tries) and decrypted when it is an encrypted file; null when it can't be had.
     */
    suspend fun requestGlideImageWithRetry(data: Data, mode: Mode, context: Context): File? = withContext(Dispatchers.IO) {
        val resolver = activeSessionHolder.getActiveSessionOrNull(startSync = false)?.contentUrlResolver() ?: return@withContext null
        val size = dimensionConverter.dpToPx(THUMBNAIL_SIZE_DP)
        val url = (if (mode == Mode.FULL_SIZE) resolver.resolveFullSize(data.url)
                else resolver.resolveThumbnail(data.url, size, size, ContentUrlResolver.ThumbnailMethod.CROP)) ?: return@withContext null
        repeat(RETRIES) {
            runCatching { Glide.with(context.applicationContext).downloadOnly().load(url).submit().get() }.getOrNull()?.let { file ->
                return@withContext if (data.elementToDecrypt == null) file else decrypted(file, data.elementToDecrypt)
            }
        }
        null
    }

    /** [file] decrypted (AES-CTR, with [element]'s key and iv) into a file beside it; null when its SHA-256 is not [element]'s. */
    private fun decrypted(file: File, element: EncryptedElement) = file.readBytes().takeIf {
        MessageDigest.isEqual(MessageDigest.getInstance("SHA-256").digest(it), Base64.getDecoder().decode(element.sha256))
    }?.let { bytes ->
        File(file.path + ".decrypted").apply {
            writeBytes(Cipher.getInstance("AES/CTR/NoPadding").run {
                init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.getUrlDecoder().decode(element.k), "AES"), IvParameterSpec(Base64.getDecoder().decode(element.iv)))
                doFinal(bytes)
            })
        }
    }

    companion object {
        private const val RETRIES = 3
        const val FULL_SIZE_PX = 1080
        private const val THUMBNAIL_SIZE_DP = 120
    }
}
