/*
 * Stops the SMS bridge as background work. Once runAttemptCount passes 3, it records the stop
 * locally and fails. If the bridge session stored in account data differs from this work's
 * session, it only disables the bridge locally and marks LostLockFailed. Otherwise it clears the
 * stored session, disables BridgeSettings and posts the Stopped state; on success it saves
 * SyncStopped and clears the enable flag. Any exception leads to a retry.
 */
package com.fenlavel.sms

import android.content.Context
import androidx.work.WorkerParameters
import com.fenlavel.extensions.getBridgeSession
import app.di4.SdkComponent
import timber.log.Timber
import org.gallarel.android.sdk.internal.SessionManager
import settings.BridgeSettings
import app.sync.state.RegistrationState.Stopped
import app.sync.state.SyncState
import app.sync.state.SyncState.SyncFailed
import app.sync.state.SyncState.SyncStopped
import javax.inject.Inject
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource

internal class SmsStopBridgeWork(private val context: Context, parameters: WorkerParameters, sessionManager: SessionManager) : SmsBridgeWork(context, parameters, sessionManager) {

	@Inject
	lateinit var accountDataDataSource: UserAccountDataDataSource

	override fun injectWith(component: SdkComponent) {
		component.inject(this)
	}

	override suspend fun doWork2(params: Params): Result {
		try {
			// Attempts 0 through 3 run normally, and the fifth run gives up. An existing
			// SyncFailed state is kept so that its reason is not replaced by SyncStopped.
			if (runAttemptCount > 3) {
				Timber.e("SMS- SmsStopBridgeWork -> max attempts for SmsStopBridgeWork")
				val lastState = SyncState.fromName(preferences.getString("SMS_BRIDGE_STATE", null))
				if (lastState !is SyncFailed) {
					preferences
						.edit()
						.putString("SMS_BRIDGE_STATE", SyncStopped.toName())
						.apply()
				}
				preferences
					.edit()
					.putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false)
					.apply()
				return Result.Failure()
			}

			val sessionID = accountDataDataSource.getBridgeSession()

			// Another session holds the bridge, so its claim in account data is left untouched.
			// The work returns Success so it is not retried.
			if (sessionID != params.sessionId) {
				Timber.d("SMS- SmsStopBridgeWork -> alien sessionID -> just locally disabling the bridge")
				preferences
					.edit()
					.putString("SMS_BRIDGE_STATE", SyncFailed.LostLockFailed.toName())
					.apply()
				preferences
					.edit()
					.putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false)
					.apply()
				return Result.Success()
			}

			Timber.d("SMS- SmsStopBridgeWork -> Clearing bridge session")
			updateUserAccountData(null)

			BridgeSettings(context)
				.setEnabled(false)

			val type = getRegistrationType()

			return if (postBridgeState(Stopped(type))) {
				// The same rule as in the give-up branch applies: a recorded SyncFailed state is
				// never overwritten.
				if (SyncState.fromName(preferences.getString("SMS_BRIDGE_STATE", null)) !is SyncFailed) {
					preferences
						.edit()
						.putString("SMS_BRIDGE_STATE", SyncStopped.toName())
						.apply()
				}
				preferences
					.edit()
					.putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false)
					.apply()
				Result.Success()
			} else {
				Timber.d("SMS- SmsStopBridgeWork -> failed to post stopped state -> retrying")
				Result.Retry()
			}
		} catch (e: Exception) {
			Timber.w("SMS- $e SmsStopBridgeWork -> failed to post stopped state -> retrying")
			return Result.Retry()
		}
	}
}
