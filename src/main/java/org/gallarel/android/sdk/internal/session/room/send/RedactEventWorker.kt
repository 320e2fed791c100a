/*
 * Redacts one event of a room on the server from a background worker. doSafeWork sends the
 * transaction id, room id, event id and optional reason, and returns success once the request
 * returns. roomAPI and globalErrorReceiver are lateinit, so injectWith must have set them before
 * doSafeWork runs. buildErrorParams records a failure message in the params.
 */
package org.gallarel.android.sdk.internal.session.room.send

import android.content.Context
import androidx.work.WorkerParameters
import app.di4.SdkComponent
import app.factories.SessionContext
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.worker.SessionSafeCoroutineWorker
import org.gallarel.android.sdk.internal.worker.SessionWorkerParams
import roomfactory.RoomSummaryStore

/**
 * Asks the server to redact an event of a room, as work of the session that outlives the screen that asked.
 */
class RedactEventWorker(
        context: Context,
        params: WorkerParameters,
        sessionManager: SessionManager
) : SessionSafeCoroutineWorker<RedactEventWorker.Params>(context, params, sessionManager, Params::class.java) {

    @JsonClass(generateAdapter = true)
    data class Params(
            override val sessionId: String,
            val txID: String,
            val roomId: String,
            val eventId: String,
            val reason: String?,
            override val lastFailureMessage: String? = null
    ) : SessionWorkerParams

    internal lateinit var roomAPI: RoomSummaryStore
    internal lateinit var globalErrorReceiver: SessionContext

    override fun injectWith(injector: SdkComponent) = injector.inject(this)

    override suspend fun doSafeWork(params: Params): Result {
        executeRequest(globalErrorReceiver) {
            // The body has a "reason" key only when a reason is given: reason "spam" gives
            // {reason=spam}, and a null reason gives an empty map.
            roomAPI.redactEvent(params.txID, params.roomId, params.eventId, listOfNotNull(params.reason?.let { "reason" to it }).toMap())
        }
        // Reached only when executeRequest returns; if it throws, the exception leaves doSafeWork
        // and no success is returned.
        return Result.success()
    }

    /**
     * The first message recorded wins: params whose lastFailureMessage is "timeout" keep it when
     * the new message is "500".
     */
    override fun buildErrorParams(params: Params, message: String) = params.copy(lastFailureMessage = params.lastFailureMessage ?: message)
}
