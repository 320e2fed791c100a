package im.vector.app.features.crypto.verification

import im.vector.app.core.hardware.VerificationMethodsSource
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import javax.inject.Inject

/**
 * The verification methods this device offers: comparing emojis and showing a QR code, and scanning one when it
 * has a camera.
 */
class SupportedVerificationMethodsProvider @Inject constructor(
        private val hardwareInfo: VerificationMethodsSource
) {
    fun provide(): List<VerificationMethod> = listOfNotNull(
            VerificationMethod.SAS,
            VerificationMethod.QR_CODE_SHOW,
            VerificationMethod.QR_CODE_SCAN.takeIf { hardwareInfo.hasCamera() }
    )
}
