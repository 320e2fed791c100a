package org.gallarel.android.sdk.internal.crypto.tasks

import app.factories.SessionContext
import crypto.CryptoRequestStore

/**
 * Uploads this device's keys to the server. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultUploadKeysTask(
        private val cryptoApi: CryptoRequestStore,
        private val globalErrorReceiver: SessionContext
)
