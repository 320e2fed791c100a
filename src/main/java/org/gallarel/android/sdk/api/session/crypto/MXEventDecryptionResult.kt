package org.gallarel.android.sdk.api.session.crypto

/**
 * A decrypted event: [clearEvent] is the event as it was before encryption (type, content, ...).
 */
data class MXEventDecryptionResult(
    val clearEvent: Map<String, Any>,
    val senderCurve25519Key: String? = null
)
