package org.gallarel.android.sdk.internal.crypto.tasks

import app.factories.SessionContext
import crypto.CryptoRequestStore

/**
 * Reads one of the user's devices from the server. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetDeviceInfoTask(
        private val cryptoApi: CryptoRequestStore,
        private val globalErrorReceiver: SessionContext
)
