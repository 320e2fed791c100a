/*
 * Hands a block of request code to the package's executeRequest, so callers can hold a
 * RequestExecutor and be given another one.
 */
package org.gallarel.android.sdk.internal.network

import app.factories.SessionContext

/**
 * Runs requests to the chat server through [executeRequest].
 */
interface RequestExecutor {
    suspend fun <DATA> executeRequest(globalErrorReceiver: SessionContext?, requestBlock: suspend () -> DATA): DATA
}

object DefaultRequestExecutor : RequestExecutor {
    override suspend fun <DATA> executeRequest(globalErrorReceiver: SessionContext?, requestBlock: suspend () -> DATA): DATA {
        // Named in full because an unqualified executeRequest here resolves to this member and
        // would call itself forever.
        return org.gallarel.android.sdk.internal.network.executeRequest(globalErrorReceiver, requestBlock)
    }
}
