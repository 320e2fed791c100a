/*
 * Provides a base WorkManager worker for the Android SMS bridge that runs a subclass's doWork2
 * with bounded retries and offers helpers for calling the bridge backend. doSafeWork calls doWork2
 * up to four times, waiting between attempts on rate-limit or temporary errors, and turns the last
 * failure into a retry or failure result. The helpers share the lateinit fields below, which must
 * be assigned before they run. They build HTTPS URLs from the session's API host, send JSON or
 * DELETE requests with OkHttp, and report success as a Boolean taken from the HTTP status.
 */
package com.fenlavel.sms

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.account.data.AccountDataTask
import app.sync.state.RegistrationState
import com.fenlavel.api.RegistrationProvider
import com.fenlavel.extensions.getUserLocalpart
import com.fenlavel.extensions.toApiHost
import com.fenlavel.extensions.whoAmI
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.failure.getRetryDelay
import org.gallarel.android.sdk.api.failure.isRateLimitError
import org.gallarel.android.sdk.api.failure.isTemporaryError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.internal.worker.SessionSafeCoroutineWorker
import retrofit2.HttpException
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.internal.network.ssl.extractCertificateException
import org.gallarel.android.sdk.internal.network.toFailure
import timber.log.Timber
import org.gallarel.android.sdk.internal.worker.SessionWorkerParams
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.KotlinNullPointerException

/**
 * Subclasses supply doWork2; nothing in this class assigns the lateinit fields, so that is left to
 * whoever creates or runs the worker.
 */
abstract class SmsBridgeWork(
    context: Context,
    params: WorkerParameters,
    sessionManager: SessionManager
) : SessionSafeCoroutineWorker<SmsBridgeWork.Params>(
    context,
    params,
    sessionManager,
    Params::class.java
) {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bridge: StartStopBridge
    lateinit var sessionParams: SessionParams
    lateinit var registrationProvider: RegistrationProvider
    lateinit var updateUserAccountDataTask: AccountDataTask
    lateinit var sessionId: String
    /**
     * Only getRegistrationType reads this, for the IS_HUNGRY_SERV flag.
     */
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)


    /**
     * The annotation has Moshi generate an adapter; when those keys are absent, claimBridge
     * defaults to false and lastFailureMessage to null.
     */
    @JsonClass(generateAdapter = true)
    data class Params(
        override val sessionId: String,
        val claimBridge: Boolean = false,
        override val lastFailureMessage: String? = null
    ) : SessionWorkerParams

    /**
     * Keeps the earliest failure message: a new message is used only when params has none yet.
     */
    override fun buildErrorParams(params: Params, message: String): Params {
        return Params(
            sessionId = params.sessionId,
            claimBridge = params.claimBridge,
            lastFailureMessage = params.lastFailureMessage ?: message
        )
    }

    // Runs the work, retrying with backoff, and maps the final failure to a work result
    override suspend fun doSafeWork(params: Params): ListenableWorker.Result = withContext(Dispatchers.IO) {
        var result: ListenableWorker.Result? = null
        // Retry state: the wait starts at 1 s, doubles up to a 32 s cap, and at most four attempts
        // are made in total.
        var retryInterval = 1_000L
        var retryAttempts = 0
        val maxInterval = 32_000L
        val maxRetriesCount = 4
        while (result == null) {
            // Anything doWork2 throws goes to recoverCatching; anything thrown there becomes the
            // final error handled in getOrElse.
            result = runCatching {
                doWork2(params)
            }.recoverCatching { t ->
                val realFailure = when (t) {
                    is KotlinNullPointerException -> IllegalStateException("The request returned a null body")
                    is HttpException -> t.toFailure(null)
                    else -> t
                }
                // Only HttpException carries a request; the query string is cut before logging, so
                // ".../bridge_state?a=1" is logged as ".../bridge_state".
                val request = (t as? HttpException)?.response()?.raw()?.request
                if (request != null) {
                    Timber.e("Exception when executing request ${request.method} ${request.url.toString().substringBefore("?")}")
                } else {
                    Timber.e("Exception when executing request: $realFailure")
                }

                // Certificate errors skip every retry and go straight to getOrElse.
                realFailure.extractCertificateException()?.let { certificateException ->
                    throw certificateException
                }

                // The counter is raised before the checks, so only failures 1 to 3 are retried and
                // the fourth is final; rate-limit and temporary errors share this counter.
                retryAttempts++
                if (realFailure.isRateLimitError() && retryAttempts < maxRetriesCount) {

                    // Uses the server's requested wait, or 1000 ms if it gives none; a wait above
                    // 32000 ms ends the work instead.
                    realFailure
                        .getRetryDelay(1_000L).let { serverWaitTimeMs ->
                        // Do not retry if the requested wait is too long
                        if (serverWaitTimeMs > maxInterval) {
                            throw realFailure
                        } else {
                            delay(serverWaitTimeMs)
                        }
                    }
                    // Returning null leaves result null, so the loop calls doWork2 again.
                    null
                } else if (retryAttempts < maxRetriesCount && realFailure.isTemporaryError()) {   // Temporary failure
                    // Three temporary failures in a row wait 1 s, 2 s and then 4 s.
                    delay(retryInterval)
                    retryInterval = (retryInterval * 2).coerceAtMost(maxInterval)
                    null
                } else when (realFailure) {
                    is IOException ->
                        throw Failure.NetworkConnection(realFailure)
                    is Failure.ServerError,
                    is Failure.OtherServerError,
                    is CancellationException ->
                        throw realFailure
                    else ->
                        throw Failure.Unknown(realFailure)
                }
            }.getOrElse {
                Timber.e(it)
                // Only network errors (from IOException) return retry(), letting WorkManager
                // reschedule the work; certificate, server, cancellation and unknown errors all
                // end in failure().
                if (it is Failure.NetworkConnection) {
                    ListenableWorker.Result.retry()
                } else {
                    ListenableWorker.Result.failure()
                }
            }
        }
        result
    }

    /**
     * Implement this to do your work.
     */
    abstract suspend fun doWork2(params: Params): ListenableWorker.Result

    /**
     * Throws a plain Exception when whoAmI gives null or has no bridgeClusterId.
     */
    suspend fun getRegistrationType(): RegistrationType {
        // Don't bother with this complicated path if this is a not a "sms bridge on hungryserv"
        if (!preferences.getBoolean("IS_HUNGRY_SERV", false)) return RegistrationType.AsmuxRegistration

        return sessionParams.whoAmI(false)?.userInfo?.bridgeClusterId?.let {
            RegistrationType.HungryServRegistration(it)
        } ?: throw Exception("Null bridgeClusterId on hungryserv android-sms bridge")
    }

    suspend fun postBridgeState(state: RegistrationState): Boolean {
        val appServicesHttpClient = registrationProvider.getAppServicesHttpClient(type = state.registrationType)
        // Without a client no request is sent and the result is false.
        if (appServicesHttpClient == null) {
            Timber.e("Coulnd't get the appservices http client")
            return false
        }
        val url = "https://${sessionParams.toApiHost()}/bridgebox/${sessionParams.getUserLocalpart()}/bridge/androidsms/bridge_state"

        // Starting adds the hungry flag, e.g. {"stateEvent":"…","info":{"isHungry": true}};
        // Stopped sends only the state name.
        val body = when (state) {
            is RegistrationState.Starting -> {
                val isHungry = if (state.registrationType is RegistrationType.HungryServRegistration) "true" else "false"
                """{"stateEvent":"${state.stateName}","info":{"isHungry": $isHungry}}"""
            }

            is RegistrationState.Stopped -> """{"stateEvent":"${state.stateName}"}"""
        }

        Timber.tag("SMSBridgeWork").d("postBridgeState: $body")

        val request = Request.Builder()
            .post(body.toRequestBody("application/json".toMediaType()))
            .url(url)
            .build()

        // Blocking call; network exceptions reach the caller instead of producing false.
        val response = FirebasePerfOkHttpClient.execute(appServicesHttpClient.newCall(request))
        val message =
            "POST ${state.stateName} to $url -> HTTP ${response.code}"
        // Closing frees the body; code and isSuccessful come from the status line and can still be
        // read afterwards.
        response.close()

        // isSuccessful means a status from 200 to 299.
        var success = if (response.isSuccessful) {
            Timber.d(message)
            true
        } else {
            Timber.e(message)
            false
        }

        return success
    }


    suspend fun updateUserAccountData(sessionId: String?) {
        // A null sessionId is passed into SmsAccountData unchanged.
        updateUserAccountDataTask.execute(AccountDataTask.SmsSession(data = SmsAccountData(session = sessionId)))
    }

    /**
     * Not suspend, so the HTTP call blocks the calling thread; exceptions from execute propagate.
     */
    fun deleteBridge(): Boolean {
        val asmuxAccessToken = registrationProvider.getCredentialAccessToken()
        val url = "https://${sessionParams.toApiHost()}/bridge/androidsms"
        val requestBuilder = Request.Builder()
            .delete()
            .url(url)

        val request = requestBuilder.build()
        // The request goes through the client returned by getCredentialAccessToken.
        val response = FirebasePerfOkHttpClient.execute(asmuxAccessToken.newCall(request))
        val message = "HTTP DELETE to $url -> HTTP ${response.code}"
        response.close()
        return if (response.isSuccessful) {
            Timber.d("SMS-Yeet SMS Bridge: success -> $message")
            true
        } else {
            // Only the status code is logged here, not the URL.
            Timber.e("SMS-Yeet SMS Bridge error response: ${response.code}")
            false
        }
    }
}
