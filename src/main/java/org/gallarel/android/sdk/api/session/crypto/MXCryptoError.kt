/*
 * A throwable for failed decryption: Base pairs an error type with a technical message and
 * optional details.
 */
package org.gallarel.android.sdk.api.session.crypto

/**
 * Why an event could not be decrypted.
 */
sealed class MXCryptoError : Throwable() {

    data class Base(
        val errorType: ErrorType,
        val technicalMessage: String,
        val detailedErrorDescription: String? = null
    ) : MXCryptoError() {
        /**
         * With an empty technicalMessage, the message reads as the type's name, e.g.
         * UNABLE_TO_DECRYPT.
         */
        override val message: String get() = technicalMessage.ifEmpty { errorType.name }
    }

    enum class ErrorType {
        ENCRYPTING_NOT_ENABLED,
        UNABLE_TO_DECRYPT,
        UNKNOWN_INBOUND_SESSION_ID,
        BAD_EVENT_FORMAT,
    }
}
