package org.gallarel.android.sdk.internal.network.ssl

import java.security.cert.CertificateException

/**
 * The server showed a certificate that the user has not accepted.
 */
internal class UnrecognizedCertificateException(cause: Throwable?) : CertificateException(cause)

/**
 * The [UnrecognizedCertificateException] this failure comes from, along its causes; null when there is none.
 */
internal fun Throwable.extractUnrecognizedCertificateException(): UnrecognizedCertificateException? =
        generateSequence(this) { it.cause }.filterIsInstance<UnrecognizedCertificateException>().firstOrNull()
