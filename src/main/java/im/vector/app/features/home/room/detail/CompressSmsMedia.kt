/*
 * Scales a bitmap to the requested width and height and writes it as JPEG at the given quality
 * into a temporary file obtained from the fragment. invoke returns that file, or null when opening
 * or writing the stream throws.
 */
package im.vector.app.features.home.room.detail

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CompressSmsMedia(
    private val bitmap: Bitmap,
    private val desiredWidth: Int,
    private val desiredHeight: Int,
    private val fragment: NativeSMSRoomTimelineFragment,
    private val desiredQuality: Int
) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(data: CoroutineScope): File? {
        // Passing false for filter scales without bilinear filtering, and the aspect ratio changes
        // unless the caller passes matching sizes.
        val compressedBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, false)
        Timber.e("SMSSendMedia SMSCompr. compressedBitmap not null")
        val file = fragment.createTemporaryFile(".jpg")
        val result: Result<Boolean> = runCatching {
            FileOutputStream(file).use { fos ->
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, desiredQuality, fos)
            }
        }
        result.onFailure {
            Timber.e("SMSSendMedia SMSCompr. destinationFile failure: ${it.message}")
            // Because onFailure is inline, this return exits invoke with null rather than only
            // leaving the lambda.
            return null
        }
        Timber.e("SMSSendMedia SMSCompr. destinationFile not null")
        return file
    }
}
