package org.gallarel.android.sdk.internal.session.sync

import app.factories.SessionContext
import app.sync.SyncApi
import app.sync.SyncTask
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * One sync request: asks the server for what happened since the token of the last answer (everything, on
 * the first request), waiting up to the given timeout for news, writes the answer into the session's store and
 * keeps its token for the next one.
 */
internal class DefaultSyncTask(
        private val syncAPI: SyncApi,
        private val globalErrorReceiver: SessionContext,
        /** Writes an answer into the session's store ([SyncResponseHandler.handleResponse]). */
        private val handleResponse: (SyncResponse) -> Unit
) : SyncTask {

    @Volatile
    private var nextBatch: String? = null

    override suspend fun execute(params: SyncTask.Params): SyncResponse {
        val requestParams = HashMap<String, String>()
        nextBatch?.let { requestParams["since"] = it }
        requestParams["timeout"] = params.timeout.toString()
        val readTimeOut = params.timeout + TIMEOUT_MARGIN_MILLIS
        val syncResponse = executeRequest(globalErrorReceiver) {
            syncAPI.getSyncSuspend(requestParams, DEFAULT_TIMEOUT_MILLIS, readTimeOut, DEFAULT_TIMEOUT_MILLIS)
        }
        handleResponse(syncResponse)
        syncResponse.nextBatch?.let { nextBatch = it }
        return syncResponse
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 30_000L
        const val TIMEOUT_MARGIN_MILLIS = 10_000L
    }
}
