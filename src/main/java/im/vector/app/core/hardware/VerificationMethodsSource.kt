package im.vector.app.core.hardware

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * What the device has that a verification method needs.
 */
class VerificationMethodsSource @Inject constructor(
        private val context: Context
) {
    /** Whether the device has a camera, to scan a QR code. */
    fun hasCamera(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
