package org.gallarel.android.sdk.internal.session.sync.handler

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService
import org.gallarel.android.sdk.internal.crypto.verification.ToDeviceVerificationService

/**
 * Hands a sync's to-device events to the crypto and the verification service. As the SDK graph makes it; nothing runs
 * it: the session hands them to its crypto service in `DefaultSessionManager`.
 */
internal class CryptoSyncHandler(
        private val cryptoService: DefaultCryptoService,
        private val verificationService: ToDeviceVerificationService
)
