package org.gallarel.android.sdk.internal.crypto.tasks

import app.factories.SessionContext
import crypto.CryptoRequestStore

/**
 * Sends to-device events. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultSendToDeviceTask(
        private val cryptoApi: CryptoRequestStore,
        private val globalErrorReceiver: SessionContext
)
