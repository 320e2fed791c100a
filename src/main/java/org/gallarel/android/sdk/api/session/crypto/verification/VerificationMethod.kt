package org.gallarel.android.sdk.api.session.crypto.verification

/**
 * A way two devices can verify each other.
 */
enum class VerificationMethod {
    SAS,
    QR_CODE_SCAN,
    QR_CODE_SHOW
}
