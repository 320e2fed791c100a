package im.vector.app.features.crypto.verification.qrconfirmation

import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider

/**
 * The rows of the verification step that asks whether the other side scanned this device's QR code.
 */
class VerificationQrScannedByOtherController(
        @Suppress("UNUSED_PARAMETER") stringProvider: StringProvider,
        @Suppress("UNUSED_PARAMETER") colorProvider: ColorProvider
)
