/*
 * Claims the bridge session and starts the SMS bridge as background work. The session id is
 * written to user account data first. While runAttemptCount is at most 2 the state is marked
 * Syncing; after that the work clears the claim, records HistorySyncFailed, pauses the bridge and
 * fails. whoAmI decides between Asmux and Hungryserv registration. The device's http pusher
 * supplies the push key, and the bridge is started with a generator that writes its YAML config to
 * the cache directory. The enable flags are stored only after the Starting state has been posted;
 * if posting fails, the work retries.
 */
package com.fenlavel.sms

import android.content.Context
import androidx.work.WorkerParameters
import com.fenlavel.extensions.whoAmI
import com.fenlavel.sms.commands.outgoing.PushKey
import app.di4.SdkComponent
import timber.log.Timber
import org.gallarel.android.sdk.api.session.pushers.PushersService
import org.gallarel.android.sdk.internal.SessionManager
import settings.BridgeSettings
import app.sync.state.RegistrationState.Starting
import app.sync.state.SyncState.SyncActive
import app.sync.state.SyncState.SyncFailed
import java.io.File
import javax.inject.Inject

internal class SmsStartBridgeWork(
	private val context: Context,
	parameters: WorkerParameters,
	private val sessionManager: SessionManager,
) : SmsBridgeWork(context, parameters, sessionManager) {
	@Inject
	lateinit var pushersService: PushersService

	override fun injectWith(component: SdkComponent) {
		component.inject(this)
	}

	override suspend fun doWork2(params: Params): Result {
		Timber.d("SMS- Claiming bridge session ($sessionId)")
		updateUserAccountData(sessionId)

		// runAttemptCount starts at 0, so attempts 0, 1 and 2 continue. The fourth run (count 3)
		// takes the give-up branch.
		val usingHungryServ = if (runAttemptCount <= 2) {
			preferences
				.edit()
				.putString("SMS_BRIDGE_STATE", SyncActive.Syncing.toName())
				.apply()
			// If whoAmI or userInfo is missing, this evaluates to false, which selects Asmux
			// registration.
			sessionParams.whoAmI(false)?.userInfo?.useHungryserv ?: false
		} else {
			// cancel the sync
			updateUserAccountData(null)
			preferences
				.edit()
				.putString("SMS_BRIDGE_STATE", SyncFailed.HistorySyncFailed.toName())
				.apply()
			val s = sessionManager
			s.sessionComponent(sessionId)?.session()?.smsBridge()?.pauseSmsBridge()
			return Result.Failure()
		}

		val channel = sessionParams.whoAmI(false)?.userInfo?.channel

		val registrationType = when (usingHungryServ) {
			false -> {
				Timber.d("SMS- Starting SMS bridge on Asmux")
				RegistrationType.AsmuxRegistration
			}

			true -> {
				Timber.d("SMS- Starting SMS bridge on Hungryserv")
				// Hungryserv registration cannot go ahead without a cluster id. A null id throws
				// out of doWork2 instead of returning a Result.
				val bridgeClusterId = sessionParams.whoAmI(false)?.userInfo?.bridgeClusterId ?: throw Exception("Null bridgeClusterId on hungryserv android-sms bridge")
				RegistrationType.HungryServRegistration(bridgeClusterId)
			}
		}

		// The push key comes from the first pusher whose kind is "http", whose deviceId is this
		// device's and whose url is non-null. The filter is what keeps the !! from failing. If no
		// pusher matches, pushKey is null and is still passed to start.
		val pushKey = pushersService
			.getPushers()
			.firstOrNull { it.kind == "http" && it.deviceId == sessionParams.deviceId && it.data.url != null }
			?.let { PushKey(it.data.url!!, it.appId, it.pushKey) }
		Timber.d("SMS- SmsStartBridgeWork -> pushKey $pushKey")

		// A missing registration returns Retry before the bridge is started.
		val registration = registrationProvider.getRegistration(registrationType) ?: run {
			Timber.e("SMS- SmsStartBridgeWork -> registration failed!")
			return Result.Retry()
		}

		// start the bridge
		bridge
			.start(
				context,
				pushKey,
				configGenerator = {
					getConfig(
						context,
						registration,
						registrationType,
						sessionParams,
					).let { config ->
						// write out to the file
						val smsConfig = File(context.cacheDir, "sms-config.yaml")
						// Each call to the generator overwrites sms-config.yaml and hands its
						// absolute path to the bridge.
						smsConfig.writeText(config)

						smsConfig.absolutePath
					}
				},
			)

		// start has already been called by this point. A failed post therefore retries the whole
		// work without saving SETTINGS_ENABLE_SMS_BRIDGE or IS_HUNGRY_SERV.
		return if (postBridgeState(Starting(registrationType))) {
			Timber.d("SMS- SmsStartBridgeWork -> posted STATE_STARTING")
			preferences
				.edit()
				.putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true)
				.apply()
			if (registrationType is RegistrationType.HungryServRegistration) {
				preferences
					.edit()
					.putBoolean("IS_HUNGRY_SERV", true)
					.apply()
				// The internal channel is enabled only for Hungryserv when channel is exactly
				// "INTERNAL". Asmux always sets it to false.
				BridgeSettings(context)
					.setInternalChannel(channel == "INTERNAL")
			} else {
				preferences
					.edit()
					.putBoolean("IS_HUNGRY_SERV", false)
					.apply()
				BridgeSettings(context)
					.setInternalChannel(false)
			}
			Result.Success()
		} else {
			Timber.e("SMS- SmsStartBridgeWork -> error posting STATE_STARTING -> couldn't enabled the bridge yet")
			Result.Retry()
		}
	}
}
