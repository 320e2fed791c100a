/*
 * Records send-progress checkpoints for outgoing SMS and MMS messages by posting them to a bridge
 * metrics endpoint from a background WorkManager job. Callers use enqueue, or enqueueWithoutInfo,
 * which passes a null info, to store the message URI, step, status and client details as work
 * input data. doWork reads that data back, loads the message from the SMS or MMS provider, builds
 * one SendMessageCheckpoint and passes it to postSmsSendMessageTracking. That method's boolean
 * result or thrown exception decides whether the work succeeds, retries or fails.
 */
package com.fenlavel.work

import android.content.Context
import android.net.Uri
import android.provider.Telephony
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenlavel.api.MessageSendCheckpointStatus
import com.fenlavel.api.MessageSendCheckpointStep
import com.fenlavel.api.RegistrationProvider
import com.fenlavel.api.SendMessageCheckpoint
import com.fenlavel.core.extensions.getSmsRoomId
import com.fenlavel.extensions.getUserLocalpart
import com.fenlavel.extensions.toApiHost
import com.fenlavel.extensions.whoAmI
import com.fenlavel.sms.RegistrationType
import com.fenlavel.sms.provider.MmsProvider
import com.fenlavel.sms.provider.SmsProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import json.JsonEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.Session
import timber.log.Timber

/**
 * The constructor takes a Session and a RegistrationProvider beyond the usual worker arguments, so
 * WorkManager's default factory cannot build this class and a custom WorkerFactory must supply
 * them.
 */
class SendMessageTrackingWork(
    private val context: Context,
    params: WorkerParameters,
    private val session: Session,
    private val registrationProvider: RegistrationProvider
) : CoroutineWorker(context, params) {
    private val sessionParams = session.sessionParams
    private val userName = sessionParams.userId
    /**
     * Read on every post to choose the registration type, so a changed IS_HUNGRY_SERV flag takes
     * effect on the next attempt.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    companion object {
        fun enqueue(
            context: Context,
            uri: Uri,
            step: MessageSendCheckpointStep,
            timestamp: Long,
            status: MessageSendCheckpointStatus,
            messageType: String?,
            info: String?
        ) {
            // On any failure the version becomes an empty string, which doWork later turns into a
            // null client_version.
            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                ""
            }
            // No unique-work name is used, so each call queues a separate request. Repeated calls
            // for one message post separate checkpoints. Step and status are stored as strings and
            // parsed back with valueOf, so those strings must match the enum constant names.
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(SendMessageTrackingWork::class.java)
                    .setInputData(
                        workDataOf(
                            "uri" to uri.toString(),
                            "timestamp" to timestamp,
                            "step" to step.toString(),
                            "status" to status.toString(),
                            "message_type" to messageType,
                            "info" to info,
                            "client_type" to "android",
                            "client_version" to versionName
                        )
                    )
                    .build()
            )
        }

        fun enqueueWithoutInfo(
            context: Context,
            uri: Uri,
            step: MessageSendCheckpointStep,
            timestamp: Long,
            status: MessageSendCheckpointStatus,
            messageType: String?
        ) {
            enqueue(
                context, uri, step, timestamp, status, messageType, info = null
            )
        }
    }

    override suspend fun doWork(): Result {
        val uriString = inputData.getString("uri") ?: run {
            Timber.e("Missing URI")
            return Result.failure()
        }
        val uri = Uri.parse(uriString)
        val smsProvider = SmsProvider(context)
        val mmsProvider = MmsProvider(context)
        // URIs are routed by prefix: anything under the MMS content URI goes to the MMS provider,
        // and everything else is looked up as SMS.
        val message = if (uri.toString().startsWith(Telephony.Mms.CONTENT_URI.toString())) {
            mmsProvider.getMessage(uri)
        } else {
            smsProvider.getMessage(uri)
        } ?: run {
            Timber.e("Can't find $uri")
            return Result.failure()
        }
        // An unknown step name makes valueOf throw, which becomes null here. Like a missing value,
        // it fails the work permanently without retrying.
        val step = inputData.getString("step")?.let {
            try {
                MessageSendCheckpointStep.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: run {
            Timber.e("Invalid step: ${inputData.getString("step")}")
            return Result.failure()
        }
        val status = inputData.getString("status")?.let {
            try {
                MessageSendCheckpointStatus.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: run {
            Timber.e("Invalid status: ${inputData.getString("status")}")
            return Result.failure()
        }

        // When no bridged room is found, the ID is built from the user ID and thread ID. For
        // example, user "@a:b" with thread 7 gives "androidsms_@a:b+7".
        val roomId = session.roomService().getSmsRoomId(context, message.thread_id.toLong())
            ?: "androidsms_${userName}+${message.thread_id}"
        // Blank optional strings become null here. The stored timestamp is used, and the message's
        // own time applies only if the key is absent.
        val checkpoint = SendMessageCheckpoint(
            username = sessionParams.getUserLocalpart(),
            bridge = "androidsms",
            event_id = "androidsms_${userName}+${message.guid}",
            room_id = roomId,
            step = step,
            timestamp = inputData.getLong("timestamp", message.timestamp.toMillis().toLong()),
            status = status,
            event_type = "m.room.message",
            message_type = inputData.getString("message_type")?.takeIf { it.isNotBlank() },
            info = inputData.getString("info")?.takeIf { it.isNotBlank() },
            client_type = inputData.getString("client_type")?.takeIf { it.isNotBlank() },
            client_version = inputData.getString("client_version")?.takeIf { it.isNotBlank() },
        )
        // runAttemptCount starts at 0, so retries continue while it is 20 or less and the work
        // fails once it reaches 21.
        return try {
            if (postSmsSendMessageTracking(checkpoint)) {
                Result.success()
            } else if (runAttemptCount > 20) {
                Timber.e("Gave up after 20 attempts: $checkpoint")
                Result.failure()
            } else {
                Result.retry()
            }
        } catch (e: IllegalArgumentException) {
            Result.failure()
        } catch (e: Exception) {
            Timber.w(e, "Checkpoint post failed: $checkpoint")
            if (runAttemptCount > 20) Result.failure() else Result.retry()
        }
    }

    suspend fun postSmsSendMessageTracking(checkpoint: SendMessageCheckpoint): Boolean {
        // Without the flag the AsmuxRegistration is used. With it, the cluster ID comes from
        // whoAmI, and a missing ID throws a plain Exception that doWork retries.
        val registration = if (!prefs.getBoolean("IS_HUNGRY_SERV", false)) {
            RegistrationType.AsmuxRegistration
        } else {
            val bridgeClusterId =
                sessionParams.whoAmI(false)?.userInfo?.bridgeClusterId
                    ?: throw Exception("Null bridgeClusterId on hungryserv android-sms bridge")
            RegistrationType.HungryServRegistration(bridgeClusterId)
        }
        // A missing client counts as a retryable failure rather than a permanent one.
        val client = registrationProvider.getAppServicesHttpClient(registration)
        if (client == null) {
            return false
        }
        // The body wraps the single checkpoint in a one-element "checkpoints" array.
        val request = Request.Builder().post(
            "{\"checkpoints\": [${JsonEncoder().toJson(checkpoint)}]}"
                .toRequestBody("application/json".toMediaType())
        ).url(
            "https://${sessionParams.toApiHost()}/bridgebox/${sessionParams.getUserLocalpart()}/bridge/androidsms/send_message_metrics"
        ).build()
        // The call runs synchronously through the Firebase Performance wrapper, so it blocks this
        // worker's coroutine until the response arrives.
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        val message =
            """POST {"checkpoints": [${JsonEncoder().toJson(checkpoint)}]} to https://${sessionParams.toApiHost()}/bridgebox/${sessionParams.getUserLocalpart()}/bridge/androidsms/send_message_metrics -> HTTP ${response.code}"""
        // Server errors are worth retrying; any other failure is permanent.
        val result = response.use { if (response.isSuccessful) {
            Timber.d(message)
            true
        } else if (response.code in 500..599) {
            Timber.w(message)
            false
        } else {
            // Reading the body inside use happens before the response is closed. The thrown
            // IllegalArgumentException is what doWork treats as permanent.
            Timber.e("$message ${response.body?.string()}")
            throw IllegalArgumentException()
        } }
        return result
    }
}
