package app.crypto.upload

import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod

/**
 * The mapping of VerificationMethod objects to their String representation.
 */
fun VerificationMethod.toWireName(): String {
    // The when is exhaustive; a new VerificationMethod value will not compile until it is given a
    // name here.
    return when (this) {
        VerificationMethod.SAS -> "m.sas.v1"
        VerificationMethod.QR_CODE_SCAN -> "m.qr_code.scan.v1"
        VerificationMethod.QR_CODE_SHOW -> "m.qr_code.show.v1"
    }
}
