package org.gallarel.android.sdk.internal.crypto.tasks

import app.factories.SessionContext
import crypto.CryptoRequestStore
import org.gallarel.android.sdk.internal.auth.executeRequestWithAuth

/**
 * Deletes one of the user's devices on the server (its sign-in ends, its keys go), the user authenticating again
 * when the server asks.
 */
internal class DefaultDeleteDeviceTask(
        private val cryptoApi: CryptoRequestStore,
        private val globalErrorReceiver: SessionContext
) : DeleteDeviceTask {

    override suspend fun execute(params: DeleteDeviceTask.Params) {
        executeRequestWithAuth(globalErrorReceiver, params.userInteractiveAuthInterceptor) { auth ->
            cryptoApi.deleteDevice(params.deviceId, auth?.let { mapOf("auth" to it) }.orEmpty())
        }
    }
}
