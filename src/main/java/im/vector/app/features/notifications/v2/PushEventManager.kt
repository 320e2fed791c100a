/*
 * Turns a push payload map into an event, either by decrypting the encrypted content carried in
 * the push or by fetching the event from the server (with retries) and decrypting that.
 * buildDefaultEventFromPush builds an event from the payload's id fields with empty content and
 * does no decryption. All three paths read the same session and payload map. The two decrypting
 * paths return null instead of throwing, and report decryption success or crypto failure to
 * analytics, tagged "push_data" or "network".
 */
package im.vector.app.features.notifications.v2

import im.vector.app.features.analytics.VectorAnalytics
import im.vector.app.features.analytics.plan.NotificationDecryption
import app.di2.JsonAdapters
import app.logger.LoggerTag
import kotlinx.coroutines.delay
import org.gallarel.android.sdk.api.session.crypto.MXCryptoError
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.Session
import timber.log.Timber

class PushEventManager(val session: Session, val data: Map<String, String>, val analytics: VectorAnalytics) {

    val tag = LoggerTag("PushEventManager").value

    companion object {
        /**
         * With these values a failed fetch waits 2000, 4000 and then 6000 ms. The delay also runs
         * after the third failure, before giving up.
         */
        const val RETRY_COUNT = 3
        const val BACKOFF_BASE_MS = 2000L
    }

    private fun buildEncryptedEventFromPush(): Event {
        val typeFromPush = data["type"]
        val eventIdFromPush = data["event_id"]
        // If "content" is missing, this throws NullPointerException, which
        // attemptToGetEventFromPush catches and turns into null.
        val content = data["content"]!!

        @Suppress("UNCHECKED_CAST")
        val contentMap = JsonAdapters.moshi.adapter(Map::class.java).fromJson(content) as Map<String, Any>
        val senderFromPush = data["sender"]
        val roomFromPush = data["room_id"]

        return Event(
                type = typeFromPush,
                eventId = eventIdFromPush,
                senderId = senderFromPush,
                content = contentMap,
                prevContent = null,
                originServerTs = null,
                stateKey = null,
                roomId = roomFromPush,
        )
    }

    /**
     * Retries only on thrown errors. A successful attempt returns immediately, so at most
     * RETRY_COUNT calls are made.
     */
    private suspend fun fetchEventFromAPI(roomID: String, eventId: String): Event {
        var retryCount = 0
        var lastEventError: Throwable? = null
        while (retryCount < RETRY_COUNT) {
            val event = runCatching { session.eventService().getEvent(roomID, eventId) }.onFailure { error ->
                Timber.tag(tag)
                Timber.d("Failed to get the event from the event API, retrying ${RETRY_COUNT - retryCount} more time(s)")
                lastEventError = error
                retryCount++
                delay(BACKOFF_BASE_MS * retryCount)
            }.getOrNull()

            if (event != null) {
                return event
            }
        }

        Timber.tag(tag)
        Timber.e("Failed getting the event from the API after $RETRY_COUNT retries")

        // The loop exits only after RETRY_COUNT failures, so this rethrows the error from the last
        // attempt for the caller's catch to handle.
        throw lastEventError!!
    }

    /**
     * Any error becomes null. Only an MXCryptoError is counted as a failed decryption in
     * analytics; other errors are only logged.
     */
    suspend fun attemptToGetEventFromPush(): Event? {
        return try {
            val encryptedEvent = buildEncryptedEventFromPush()
            val timeline = session.cryptoService().decryptEvent(encryptedEvent, "")
            val timelineEvent = timeline.clearEvent.let {
                val adapter = JsonAdapters.moshi.adapter(Event::class.java)
                try {
                    adapter.fromJsonValue(it)
                } catch (error: Exception) {
                    Timber.e(error, "To model failed : $error")
                    null
                }
            }?.copy(senderId = encryptedEvent.senderId)
            Timber.tag(tag)
            Timber.d("Decrypted the event from the message contents")
            analytics.capture(NotificationDecryption(data, true, "push_data"))
            timelineEvent
        } catch (error: Throwable) {
            Timber.tag(tag)
            Timber.e("Wasn't able to get the event directly from the push notification - ${error.javaClass}")
            if (error is MXCryptoError) {
                analytics.capture(NotificationDecryption(data, false, "push_data"))
            }
            null
        }
    }

    /**
     * Needs no network or crypto access. Missing keys simply leave the matching fields null.
     */
    fun buildDefaultEventFromPush(): Event {
        return Event(
                type = data["type"],
                eventId = data["event_id"],
                senderId = data["sender"],
                content = emptyMap(),
                prevContent = null,
                originServerTs = null,
                stateKey = null,
                roomId = data["room_id"],
        )
    }

    suspend fun fetchEventFromNetwork(): Event? {
        // Missing ids become empty strings, so the blank check below rejects both missing and
        // empty values.
        val roomID = data["room_id"] ?: ""
        val eventID = data["event_id"] ?: ""
        // Declared outside the try so the catch can pass the fetched event to undecryptable-event
        // handling. It stays null if the fetch itself failed.
        var encryptedEvent: Event? = null
        return try {
            if (roomID.isBlank() || eventID.isBlank()) {
                throw IllegalArgumentException("Room or Event ID weren't provided to fetch event from network")
            }
            val fetchedEvent = fetchEventFromAPI(roomID, eventID)
            encryptedEvent = fetchedEvent
            val result = session.cryptoService().decryptEvent(fetchedEvent, "")
            val timelineEvent = result.clearEvent.let {
                val adapter = JsonAdapters.moshi.adapter(Event::class.java)
                try {
                    adapter.fromJsonValue(it)
                } catch (error: Exception) {
                    Timber.e(error, "To model failed : $error")
                    null
                }
            }?.copy(senderId = fetchedEvent.senderId)
            Timber.tag(tag)
            Timber.d("Decrypted the event from the Room API returning event ${timelineEvent?.eventId}")
            analytics.capture(NotificationDecryption(data, true, "network"))
            timelineEvent
        } catch (error: Throwable) {
            Timber.tag(tag)
            Timber.e("Couldn't get the event from the network via Room API - ${error.javaClass}")
            if (error is MXCryptoError) {
                // Runs only when decryption, not fetching, failed. The event is then handed to
                // both the event service and the crypto service for the room.
                encryptedEvent?.let { event ->
                    session.eventService().handleUndecryptedEvent(event, roomID)
                    session.cryptoService().onUndecryptableEvent(event)
                }
                analytics.capture(NotificationDecryption(data, false, "network"))
            }
            null
        }
    }
}
