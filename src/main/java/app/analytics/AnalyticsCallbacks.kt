package app.analytics

import com.fenlavel.sdk.FailedDownloadTracker
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * This file defines the analytics callbacks interface to be used by consumers.
 **/

object AnalyticsCallbacks {
	/**
	 * Optional hooks set by the consumer. Each stays null until assigned, so callers must
	 * null-check it.
	 */
	var downloadFailureListener: DownloadFailureListener? = null

	var analyticsTracker: AnalyticsTracker2? = null

	/**
	 * Saves timestamps about certain lifecycle events.
	 */
	var syncTimestamps: SyncTimestamps? = null

	/**
	 * Receives the event whose download failed together with its FailedDownloadTracker.
	 */
	interface DownloadFailureListener {
		fun onDownloadFailure(event: Event, tracker: FailedDownloadTracker)
	}

	interface SyncTimestamps {
		/** Saves the timestamp when the first successful initial sync is completed. */
		fun setLastInitialSyncTimestamp()

		/** Returns the timestamp when the first successful initial sync is completed. */
		fun getLastInitialSyncTimestamp(): Long?

		/**
		 * Returns the timestamp of the last time the current device did self verification,
		 * or null if the user hasn't verified their own device yet.
		 */
		fun getSelfVerificationTimestamp(): Long?

		/** Absolutely annoy every single developer. */
		fun annoyDevelopersWithToast(message: String)
	}

	/**
	 * Reports per operation, with onEventFailed carrying the error and onEventProcessed used on
	 * success.
	 */
	interface EventErrorListener {
		fun onEventFailed(
			e: Event,
			operation: String,
			error: Throwable,
		)

		fun onEventProcessed(
			e: Event,
			operation: String,
		)
	}

	/**
	 * Told how each media download of an event ends.
	 */
	interface MediaDownloadListener {
		fun onMediaDownloadSuccess(event: Event, url: String)

		fun onMediaDownloadFailure(event: Event, url: String, exception: Throwable?)
	}

	interface AnalyticsTracker2 {

		/**
		 * Null pairs are accepted so callers can pass optional properties inline as x?.let { "k"
		 * to x }.
		 */
		fun trackEvent(
			event: String,
			vararg properties: Pair<String, Any?>?,
		)

		/**
		 * Unlike trackEvent, these pairs and their values are non-null.
		 */
		fun trackMessageEvent(
			eventName: String,
			eventId: String?,
			roomId: String?,
			senderId: String?,
			bridge: String?,
			vararg properties: Pair<String, Any>,
		)

		fun trackMessageSent(
			eventId: String,
			msgType: String?,
			network: String?,
			messageSendDuration: Float,
			timestamp: Long?,
		)

		fun trackMessageSendFailedServer(
			timestamp: Long?,
			eventId: String,
			msgType: String?,
			network: String?,
			error: String?,
		)

		fun trackClientSendMessage(
			userId: String,
			roomPiiId: String?,
			bridge: String?,
			timestamp: Long,
		)

		fun identify(userId: String)

		fun trackMessageSendError(
			timestamp: Long?,
			eventId: String?,
			network: String?,
			error: String?,
		)

		fun trackStorageUsage(
			numRooms: Int,
			fileCacheSize: Long,
			dbSize: Int,
			userCache: Long?,
			userData: Long?,
		)

		fun recordException(t: Throwable)
	}
}
