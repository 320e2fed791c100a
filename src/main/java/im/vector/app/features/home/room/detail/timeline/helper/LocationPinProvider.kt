/*
 * Produces the map pin for a user and delivers it through a callback. The avatar URL is looked up
 * through the active session without starting a sync and then resolved by the avatar renderer.
 * With no URL, the plain pin is handed over at once. Otherwise a circle-cropped image request is
 * queued, and the callback later gets either the avatar or, on error, the plain pin.
 */
package im.vector.app.features.home.room.detail.timeline.helper

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The pin drawn over a location on a map: the round avatar of the user who shared it, or the plain pin when there is
 * no user or their avatar cannot be loaded.
 */
class LocationPinProvider @Inject constructor(
        private val context: Context,
        private val activeSessionHolder: ActiveSessionHolder,
        private val dimensionConverter: DimensionConverter,
        private val avatarRenderer: AvatarRenderer,
        private val matrixItemColorProvider: MatrixItemColorProvider
) {

    fun create(userId: String?, callback: (Drawable) -> Unit) {
        val pin = ContextCompat.getDrawable(context, R.drawable.ic_location_pin)!!
        // A null user id, no active session or an unknown user all give a null URL here.
        val avatarUrl = userId?.let { activeSessionHolder.getActiveSessionOrNull(startSync = false)?.userService()?.getUser(it)?.avatarUrl }
        val resolvedUrl = avatarRenderer.resolveUrl(avatarUrl)
        // On this path the callback runs synchronously, before create returns.
        if (resolvedUrl == null) {
            callback(pin)
            return
        }
        // The image is requested at a square size of PIN_SIZE_DP converted to pixels.
        val size = dimensionConverter.dpToPx(PIN_SIZE_DP)
        val request = ImageRequest.Builder(context)
                .data(resolvedUrl)
                .size(size)
                .transformations(CircleCropTransformation())
                .target(onSuccess = { callback(it) }, onError = { callback(pin) })
                .build()
        // enqueue returns without waiting; the result reaches only the target's callbacks.
        context.imageLoader.enqueue(request)
    }

    private companion object {
        const val PIN_SIZE_DP = 32
    }
}
