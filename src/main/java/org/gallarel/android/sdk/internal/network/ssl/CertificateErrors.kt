package org.gallarel.android.sdk.internal.network.ssl

import java.security.cert.CertificateException

/** The certificate error at the root of this failure, if a certificate was refused. */
fun Throwable.extractCertificateException(): CertificateException? {
    var current: Throwable? = this
    while (current != null) {
        if (current is CertificateException) return current
        current = current.cause?.takeIf { it !== current }
    }
    return null
}
