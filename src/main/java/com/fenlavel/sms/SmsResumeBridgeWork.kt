/*
 * Background work that restarts the SMS bridge. It picks a push key from this device's HTTP
 * pushers, writes a bridge config to the cache directory for bridge.start, then posts a Starting
 * state. Only after that post succeeds does it store the bridge state and enable flag in
 * preferences and enqueue SmsWorkScheduler. Any failure before that returns Retry, which reruns
 * the whole sequence, bridge.start included.
 */
package com.fenlavel.sms

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.fenlavel.sms.commands.outgoing.PushKey
import app.di4.SdkComponent
import timber.log.Timber
import org.gallarel.android.sdk.api.session.pushers.PushersService
import scheduling.SmsWorkScheduler
import org.gallarel.android.sdk.internal.SessionManager
import app.sync.state.RegistrationState
import app.sync.state.SyncState
import java.io.File
import javax.inject.Inject

/**
 * Resumes the SMS bridge by starting it with a fresh config and posting the STARTING state
 */
public class SmsResumeBridgeWork(
  val context: Context,
  parameters: WorkerParameters,
  sessionManager: SessionManager,
) : SmsBridgeWork(context, parameters, sessionManager) {
  @Inject lateinit var pushersService: PushersService

  override fun injectWith(component: SdkComponent) {
    component.inject(this)
  }

  override suspend fun doWork2(params: Params): ListenableWorker.Result {
    Timber.d("SMS- SmsResumeBridgeWork doWork()")
    val maxRetry = 5
    // runAttemptCount starts at 0, so attempts 0 through 5 run the resume and the seventh attempt
    // returns Failure.
    return if (runAttemptCount > maxRetry) {
      Timber.e("SMS- Couldn't resume SMS bridge")
      ListenableWorker.Result.Failure()
    } else {
      val registrationType = getRegistrationType()

      // The url check here is what keeps the later !! on data.url from throwing; with no matching
      // pusher, pushKey is null and start receives null.
      val pushersSiblings =
          pushersService.getPushers().filter {
            it.kind == "http" &&
              it.deviceId == sessionParams.deviceId &&
              it.data.url != null
          }

      val pushKey =
          pushersSiblings.firstOrNull()?.let {
            PushKey(it.data.url!!, it.appId, it.pushKey)
          }
      Timber.d("SMS- SmsResumeBridgeWork -> pushKey $pushKey")

      val registration = registrationProvider.getRegistration(registrationType)
      if (registration == null) {
        Timber.e("SMS- SmsResumeBridgeWork -> registration failed!")
        return ListenableWorker.Result.Retry()
      }

      bridge.start(context, pushKey) {
        val config = getConfig(context, registration, registrationType, sessionParams)
        // The same file name is rewritten on each run, so only the latest config is kept on disk.
        val file =
            File(context.cacheDir, "sms-config.yaml").apply {
              writeText(config)
            }
        file.absolutePath
      }

      if (postBridgeState(RegistrationState.Starting(registrationType))) {
        Timber.d("SMS- SmsResumeBridgeWork -> posted STATE_STARTING")
        preferences.edit().putString(
            "SMS_BRIDGE_STATE",
            SyncState.SyncStarted.toName()
        ).apply()
        preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true).apply()
        SmsWorkScheduler(context).enqueue(Data.EMPTY)
        ListenableWorker.Result.Success()
      } else {
        Timber.e("SMS- SmsResumeBridgeWork -> couldn't post STATE_STARTING -> bridge not enabled yet")
        ListenableWorker.Result.Retry()
      }
    }
  }
}
