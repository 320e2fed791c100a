/*
 * Starts the SMS bridge for a sync window, but only after a chain of gating checks, each of which
 * can end the work early. It gives up after more than five attempts. If account data names a
 * different bridge session, it turns the bridge off locally and succeeds. It retries when no
 * bridge session is recorded, and fails when the bridge setting is off or the app is not the
 * default SMS app. Otherwise it builds a PushKey from this device's HTTP pusher, gets a
 * registration, starts the bridge with a config file written to the cache, and schedules the next
 * bridge work.
 */
package com.fenlavel.sms

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.WorkerParameters
import com.fenlavel.extensions.getBridgeSession
import com.fenlavel.sms.commands.outgoing.PushKey
import app.di4.SdkComponent
import config.FeatureFlags
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import timber.log.Timber
import org.gallarel.android.sdk.api.session.pushers.PushersService
import scheduling.BridgeWorkScheduler
import org.gallarel.android.sdk.internal.SessionManager
import app.sync.state.SyncState
import java.io.File
import javax.inject.Inject

internal class SmsSyncWindowBridgeWork(
    val context: Context,
    parameters: WorkerParameters,
    sessionManager: SessionManager
) : SmsBridgeWork(context, parameters, sessionManager) {

    @Inject lateinit var pushersService: PushersService
    @Inject lateinit var accountDataDataSource: UserAccountDataDataSource

    override fun injectWith(component: SdkComponent) = component.inject(this)

    override suspend fun doWork2(
        params: Params
    ): Result {
        Timber.d("SmsSyncWindowBridgeWork -> request a sync window")

        // WorkManager counts attempts from 0, so runs 0 to 5 go on and the seventh run (count 6)
        // fails.
        if (runAttemptCount > 5) {
            Timber.e("SMS- couldn't start the sync window")
            return Result.failure()
        }

        val bridgedSessionId = accountDataDataSource.getBridgeSession()
        // the bridge belongs to another session: disable it on this device
        if (bridgedSessionId != sessionId && bridgedSessionId != null) {
            Timber.w("SMS- SmsSyncWindowBridgeWork bridge session is for different sessionId -> Not enqueuing a sync window worker!!!")
            // Disabling happens only while the setting is still on, so a device that is already
            // off just succeeds quietly. Returning success rather than retry stops WorkManager
            // from rerunning this.
            if (preferences.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false)) {
                NotificationManagerCompat.from(context).notify(
                    null,
                    10681,
                    StartStopBridge.instance.buildNotification(
                        context,
                        "Chatwave SMS Bridge",
                        "SMS bridge was disabled. Go to Chatwave -> Settings -> SMS Bridge to re-enable",
                        null,
                    ),
                )
                // The failure state and the disabled flag are written in two separate edits, state
                // first.
                preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncFailed.LostLockFailed.toName()).apply()
                preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false).apply()
                with(BridgeWorkScheduler(context)){
                    cancel(true)
                }
            }
            return Result.success()
        }

        // A non-null mismatch already returned above, so a mismatch here means bridgedSessionId is
        // null: no bridge session is recorded yet, and the work retries.
        if (bridgedSessionId != sessionId) {
            Timber.e("SMS- SmsSyncWindowBridgeWork bridge session isn't setup -> not running sync window")
            return Result.retry()
        }

        // failure() ends this work without a retry, unlike the missing-session case.
        if (!preferences.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false)) {
            Timber.w("SMS- Couldn't start sync window -> SMS bridge is not enabled")
            return Result.failure()
        }

        if (!FeatureFlags.isDefaultSmsApp(context)){

            Timber.e("SMS- Couldn't start sync window -> Chatwave is not the default SMS app")
            return Result.failure()
        }

        val registrationType = getRegistrationType()

        // Only the first HTTP pusher for this device with a URL is used. If none matches, pushKey
        // is null and the bridge is still started with it.
        val pushKey = pushersService
            .getPushers().firstOrNull {
                it.kind == "http" && it.deviceId == this@SmsSyncWindowBridgeWork.sessionParams.deviceId && it.data.url != null
            }?.let {
                // The filter already required a non-null url, so the !! matches that check.
                PushKey(it.data.url!!, it.appId, it.pushKey)
            }

        Timber.d("SMS- SmsSyncWindowBridgeWork -> push key is $pushKey")

        val registration = registrationProvider.getRegistration(registrationType)

        // A missing registration retries, which counts toward the five-attempt limit above.
        if (registration == null) {
            Timber.e("SMS- SmsSyncWindowBridgeWork -> registration failed!")
            return Result.retry()
        }

        // When called, the lambda overwrites sms-config.yaml in the cache dir with freshly
        // generated config and hands back its absolute path.
        bridge.start(context, pushKey) {
            File(context.cacheDir, "sms-config.yaml")
                .also {
                    it.writeText(getConfig(context, registration, registrationType, sessionParams))
                }
                .absolutePath
        }
        // Schedules the follow-up bridge work with empty input data.
        BridgeWorkScheduler(context).schedule(Data.EMPTY)

        return Result.success()
    }
}
