/*
 * Sends app analytics to Segment and non-fatal errors to Crashlytics through one shared singleton.
 * Every track method builds name/value pairs and passes them to trackEvent. trackEvent drops null
 * pairs, copies the rest into Segment Properties, and sends nothing until the analytics client has
 * been assigned. Message events are enriched from the Session held in trackerRef with
 * cross-signing, secret storage and device facts, plus a sender id with the user's localpart
 * masked. The caller must set trackerRef and analytics beforehand; identify, unlike trackEvent,
 * does not check that analytics is set.
 */
package app.analytics

import android.app.ApplicationExitInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber
import org.gallarel.android.sdk.api.session.Session

/**
 * AnalyticsTrackerImpl is responsible for tracking analytics events.
 * It interacts with the Segment analytics SDK and Firebase Crashlytics.
 */
object AnalyticsTrackerImpl : AnalyticsCallbacks.AnalyticsTracker2 {
	/**
	 * Holds the current Session, or null. When it is null, message events get no session-derived
	 * properties and storage usage reports device_id as the string "null".
	 */
	val trackerRef = AtomicReference<Session?>()

	/**
	 * Must be assigned before identify is called; trackEvent checks isInitialized and skips
	 * sending instead.
	 */
	lateinit var analytics: Analytics

	override fun trackMessageEvent(
		eventName: String,
		eventId: String?,
		roomId: String?,
		senderId: String?,
		bridge: String?,
		vararg properties: Pair<String, Any>,
	) {
		// Copied into a mutable list so session properties can be appended after the caller's own
		// pairs; every appended value is a string.
		val extraProperties = properties.toMutableList()
		trackerRef.get()?.let {
			val crossSignService = it.cryptoService().crossSigningService()
			val secretStorage = it.sharedSecretStorageService()
			extraProperties.add(Pair("cross_signing_verified", crossSignService.isCrossSigningVerified().toString()))
			extraProperties.add(Pair("cross_signing_initialized", crossSignService.isCrossSigningInitialized().toString()))
			extraProperties.add(Pair("cross_signing_can_cross_sign", crossSignService.canCrossSign().toString()))
			extraProperties.add(Pair("cross_signing_all_private_keys_known", crossSignService.allPrivateKeysKnown().toString()))
			extraProperties.add(Pair("secret_storage_is_recovery_setup", secretStorage.isRecoverySetup().toString()))
			extraProperties.add(Pair("secret_storage_is_megolm_key_in_backup", secretStorage.isMegolmKeyInBackup().toString()))
			extraProperties.add(Pair("device_id", it.sessionParams.deviceId.toString()))

			val userId = it.myUserId
			// Local part of "@localpart:server", and the server part
			val localpart = userId.replace("@", "").replaceAfter(":", "").replace(":", "")
			// Strips "@localpart:" to leave the server part, e.g. "@me:hs.org" gives localpart
			// "me" and homeServer "hs.org".
			val homeServer = userId.replace("${"@"}$localpart:", "")
			// The localpart != userId check skips ids from which nothing was stripped. Every
			// occurrence of the localpart in the sender is replaced. Example: senderId
			// "@_me_sig_1:hs.org" with bridge "sig" becomes "@_BRIDGE_USER_sig_1:hs.org". Because
			// it has the bridge prefix, ends with ":hs.org" and has no "bot", it then collapses to
			// "@_BRIDGE_USER_sig_CONTACT:hs.org".
			if (localpart != userId && senderId != null && senderId.contains(localpart)) {
				extraProperties.add(Pair(
					"normalized_bridge_senderId",
					senderId.replace(localpart, "BRIDGE_USER").let {
						if (
							bridge != null &&
							it.startsWith("@_BRIDGE_USER_${bridge}_")
							&& it.endsWith(":$homeServer")
							&& !it.contains("bot")
						)
							"@_BRIDGE_USER_${bridge}_CONTACT:$homeServer"
						else it
					}
				))
			}
		}
		// The base fields go first; null arguments become the string "null" through toString
		// rather than being dropped.
		trackEvent(
			eventName,
			"eventId" to eventId.toString(),
			"roomId" to roomId.toString(),
			"senderId" to senderId.toString(),
			"bridge" to bridge.toString(),
			*extraProperties.toTypedArray(),
		)
	}

	override fun trackEvent(
		event: String,
		vararg properties: Pair<String, Any?>?,
	) {
		if (!::analytics.isInitialized) return // no Segment client is built (its write key is not in this tree): nothing is sent
		val segmentProps = Properties()
		// Null pairs mark optional fields the caller left out, so they are skipped rather than
		// sent.
		properties.filterNotNull().forEach {
			segmentProps.put(it.first, it.second)
		}
		analytics.track(event, segmentProps)
	}

	override fun trackMessageSent(
		eventId: String,
		msgType: String?,
		network: String?,
		messageSendDuration: Float,
		timestamp: Long?,
	) {
		// Absent optional fields are passed as null pairs; eventId is sent under $insert_id and
		// timestamp, when given, under time.
		trackEvent(
			"\$msg_send_successful",
			network?.let { "network" to network },
			"time_delay" to messageSendDuration,
			msgType?.let { "msg_type" to msgType },
			"\$insert_id" to eventId,
			timestamp?.let { "time" to timestamp },
		)
	}

	override fun recordException(t: Throwable) {
		Timber.e(t)
		// Records the throwable as a non-fatal Crashlytics exception
		FirebaseCrashlytics.getInstance().recordException(t)
	}

	override fun trackClientSendMessage(userId: String, roomPiiId: String?, bridge: String?, timestamp: Long) {
		trackEvent(
			"send_message_tracking_client",
			"bridge" to bridge,
			"user" to userId,
			"client_timestamp" to timestamp,
			"room_id" to roomPiiId,
		)
	}

	override fun trackMessageSendFailedServer(
		timestamp: Long?,
		eventId: String,
		msgType: String?,
		network: String?,
		error: String?,
	) {
		// Same shape as trackMessageSent, but with an optional error and no duration.
		trackEvent(
			"\$msg_send_failed_server",
			network?.let { "network" to network },
			error?.let { "error" to error },
			msgType?.let { "msg_type" to msgType },
			"\$insert_id" to eventId,
			timestamp?.let { "time" to timestamp },
		)
	}

	/**
	 * Identifies the user with Segment and sets the user id for Crashlytics.
	 */
	override fun identify(userId: String) {
		// Segment sends the identify call later, so the Crashlytics update below does not wait for it.
		analytics.identify(userId)
		FirebaseCrashlytics.getInstance().setUserId(userId)
	}

	override fun trackMessageSendError(
		timestamp: Long?,
		eventId: String?,
		network: String?,
		error: String?,
	) {
		// Unlike the other message events, network and error are sent even when null, as pairs
		// with null values; only time is left out when absent.
		trackEvent(
			"\$msg_send_error_message",
			"network" to network,
			"error" to error,
			"\$insert_id" to eventId,
			timestamp?.let { "time" to timestamp },
		)
	}

	/**
	 * Tracks the storage usage.
	 */
	override fun trackStorageUsage(
		numRooms: Int,
		fileCacheSize: Long,
		dbSize: Int,
		userCache: Long?,
		userData: Long?,
	) {
		// Without a session the ?. chain yields null, which toString sends as "null"; sizes are
		// sent as strings, and userCache and userData are omitted when null.
		val deviceId = trackerRef.get()?.sessionParams?.deviceId
		trackEvent("storage_usage",
			"device_id" to deviceId.toString(),
			"numRooms" to numRooms.toString(),
			"fileCacheSize" to fileCacheSize.toString(),
			"dbSize" to dbSize.toString(),
			userCache?.let { "userCache" to userCache.toString() },
			userData?.let { "userData" to userData.toString() },
		)
	}

	fun trackSmsBridgeDisabled() {
		trackEvent("\$android_sms_bridge", "status" to "disabled")
	}

	fun trackExitReason(applicationExitInfo: ApplicationExitInfo) {
		// Codes not listed map to UNKNOWN, and the raw reason_code is sent alongside so such exits
		// can still be told apart.
		val reasonDesc = when (applicationExitInfo.reason) {
			ApplicationExitInfo.REASON_ANR -> "ANR"
			ApplicationExitInfo.REASON_CRASH -> "APP CRASH(EXCEPTION)"
			ApplicationExitInfo.REASON_CRASH_NATIVE -> "APP CRASH(NATIVE)"
			ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY DIED"
			ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE RESOURCE USAGE"
			ApplicationExitInfo.REASON_EXIT_SELF -> "EXIT_SELF"
			ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION FAILURE"
			ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
			ApplicationExitInfo.REASON_OTHER -> "OTHER KILLS BY SYSTEM"
			ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "PERMISSION CHANGE"
			ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED"
			ApplicationExitInfo.REASON_USER_REQUESTED -> "USER REQUESTED"
			ApplicationExitInfo.REASON_USER_STOPPED -> "USER STOPPED"
			else -> "UNKNOWN"
		}

		trackEvent(
			"\$exit_reason",
			"reason_code" to applicationExitInfo.reason,
			"reason" to reasonDesc,
			"reason_description" to applicationExitInfo.description,
			"exit_time" to applicationExitInfo.timestamp,
			"pid" to applicationExitInfo.pid
		)
	}
}
