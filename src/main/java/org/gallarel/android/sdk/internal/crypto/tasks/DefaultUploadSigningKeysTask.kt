package org.gallarel.android.sdk.internal.crypto.tasks

import app.factories.SessionContext
import crypto.CryptoRequestStore

/**
 * Uploads the user's cross-signing keys to the server. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultUploadSigningKeysTask(
        private val cryptoApi: CryptoRequestStore,
        private val globalErrorReceiver: SessionContext
)
