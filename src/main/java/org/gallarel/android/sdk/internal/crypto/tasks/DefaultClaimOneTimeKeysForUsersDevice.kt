package org.gallarel.android.sdk.internal.crypto.tasks

import app.factories.SessionContext
import crypto.CryptoRequestStore

/**
 * Claims one-time keys of other users' devices. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultClaimOneTimeKeysForUsersDevice(
        private val cryptoApi: CryptoRequestStore,
        private val globalErrorReceiver: SessionContext
)
