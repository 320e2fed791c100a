/*
 * Deletes the remote SMS bridge, then waits for its stored state to report DELETED before marking
 * the bridge as syncing and enabling it. It shows a progress notification, saves the Yeeting state
 * and updates user account data with this session id before calling deleteBridge. It then polls
 * the bridge states JSON in preferences once a second. A false delete result retries on runs 0 to
 * 2, then fails. Any exception, including the 45 s timeout, retries until runAttemptCount reaches
 * 10, after which it saves HistorySyncFailed and turns the bridge setting off.
 */
package com.fenlavel.sms

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import android.os.Build
import androidx.work.WorkerParameters
import com.fenlavel.api.WhoAmI
import com.squareup.moshi.Moshi
import app.di4.SdkComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import timber.log.Timber
import org.gallarel.android.sdk.internal.SessionManager
import app.sync.state.SyncState

internal class SmsYeetBridgeWork(
    val context: Context,
    parameters: WorkerParameters,
    sessionManager: SessionManager
) : SmsBridgeWork(context, parameters, sessionManager) {

    /**
     * Preference key whose value is a JSON object mapping bridge names to serialized Bridge
     * objects, parsed by getBridgeStates.
     */
    private val bridgeStatesKey = "SETTINGS_BRIDGE_STATES"

    override fun injectWith(component: SdkComponent) = component.inject(this)

    override suspend fun doWork2(
        params: Params
    ): Result {
        return try {
            Timber.d("SMS- SmsYeetBridgeWork doWork()")
            NotificationManagerCompat.from(context).apply {
                // Notification channels exist only from API 26 (O), so the channel is created only
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StartStopBridge.instance.createNotificationChannel(context)
                }
                notify(
                    null,
                    10681,
                    StartStopBridge.instance.buildProgressNotification(context, "Preparing to sync history..."),
                )
            }
            preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncActive.Yeeting.toName()).apply()

            updateUserAccountData(this.sessionId)

            Timber.d("SMS- Yeeting SMS bridge")

            // try to yeet the bridge up to 3 times
            if (!deleteBridge()) {
                // Traced: a false result on runs with count 0, 1 or 2 retries, and the run with
                // count 3 records the failure and disables the bridge.
                if (runAttemptCount < 3) {
                    Timber.w("SMS- bridge yeet failed -> trying again")
                    return Result.retry()
                }
                Timber.e("SMS- bridge yeet failed more than 3 times. Stopping worker.")
                preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncFailed.HistorySyncFailed.toName()).apply()
                preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false).apply()
                return Result.failure()
            } else {
                Timber.d("SMS- Bridge yeet successfully called")
            }

            var isBridgeDeleted = false

            // wait for a bridge "DELETED" state for 45s at most
            withTimeout(45000L) {
                while (!isBridgeDeleted) {
                    val bridgeStates = getBridgeStates()
                    Timber.v("SMS- SmsYeetBridgeWork bridgeStates: $bridgeStates")
                    // A missing "androidsms" entry, or an empty map, gives null, and null ==
                    // "DELETED" is false, so polling continues.
                    isBridgeDeleted = bridgeStates["androidsms"]?.bridgeState?.stateEvent
                        .let { it == "DELETED" }
                    if (isBridgeDeleted) {
                        Timber.d("SMS- SmsYeetBridgeWork DELETE state received")
                    }
                    // The delay also runs after DELETED is seen, so exit comes about one second
                    // later.
                    delay(1000L)
                }
            }

            Timber.d("SMS- Continuing work after yeeting SMS bridge")
            preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncActive.Syncing.toName()).apply()

            // Success re-enables the bridge setting, which the failure paths turn off.
            preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true).apply()
            Result.success()

        } catch (e: Exception) {
            // withTimeout throws TimeoutCancellationException, a CancellationException and
            // therefore an Exception, so a 45 s timeout lands here and retries like any other
            // error.
            if (runAttemptCount < 10) {
                Timber.w("$e -> SMS- Yeet failed: trying again")
                return Result.retry()
            }
            Timber.e("$e -> SMS- Yeet failed more than 5 times. Stopping worker.")
            preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncFailed.HistorySyncFailed.toName()).apply()
            preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false).apply()
            Result.failure()
        }
    }

    // reads the stored bridge states; a missing, blank or unreadable value gives an empty map
    private fun getBridgeStates(): Map<String, WhoAmI.User.Bridge> {
        val bridgeStates: Map<String, WhoAmI.User.Bridge>? = try {
            val bridgeStatesJSON = preferences.getString(bridgeStatesKey, null)
            if (bridgeStatesJSON == null || bridgeStatesJSON.isBlank()) {
                null
            } else {
                val bridgeStatesTmp = HashMap<String, WhoAmI.User.Bridge>()
                val bridgeStatesObject = JSONObject(
                    bridgeStatesJSON,
                )
                for (key in bridgeStatesObject.keys()) {
                    // getString turns a nested JSON object into its JSON text, which Moshi then
                    // parses.
                    val bridgeViewMap = bridgeStatesObject.getString(key)
                    val bridge = Moshi.Builder().build().adapter(
                        WhoAmI.User.Bridge::class.java,
                    ).fromJson(bridgeViewMap)

                    // Entries that Moshi reads as null are skipped rather than stored.
                    if (bridge != null) {
                        bridgeStatesTmp[key] = bridge
                    }
                }
                bridgeStatesTmp
            }
        } catch (e: Throwable) {
            null
        }

        return bridgeStates ?: emptyMap()
    }
}
