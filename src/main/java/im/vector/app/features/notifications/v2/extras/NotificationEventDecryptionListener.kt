/*
 * Receives decrypted events from the SDK and refreshes their notifications. onEventDecrypted
 * checks the event and room IDs. On the given scope with Dispatchers.IO, it then gets a session,
 * builds NotificationContent from the event and passes it to BeeperNotifier.update. A session
 * holder must be attached before events arrive. While the holder is null or no file service can be
 * obtained, the update is dropped.
 */
package im.vector.app.features.notifications.v2.extras

import app.logger.LoggerTag
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.notifications.v2.BeeperNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.crypto.EventDecryptionListener
import org.gallarel.android.sdk.api.session.events.model.Event
import timber.log.Timber

class NotificationEventDecryptionListener(
    val beeperNotifier: BeeperNotifier,
    val scope: CoroutineScope,
    val renderer: EventHtmlRenderer
) :
    EventDecryptionListener {
    // Session holder supplied by the caller; null until one is attached
    var activeSessionHolder: ActiveSessionHolder? = null

    /**
     * Until this is called, or after clearActiveSessionHolder runs, every decrypted event is
     * logged and skipped.
     */
    fun attachActiveSessionHolder(activeSessionHolder: ActiveSessionHolder) {
        this.activeSessionHolder = activeSessionHolder
    }

    fun clearActiveSessionHolder() {
        this.activeSessionHolder = null
    }

    val tag = LoggerTag("DecryptionListener").value

    override fun onEventDecrypted(event: Event) {
        Timber.tag(tag).d("Received a decrypted event notification from the sdk for room ${event.roomId}")
        val (eventId, roomId) = event.eventId to event.roomId
        // Both IDs are needed because update is keyed by room and event.
        if (eventId == null || roomId == null) {
            Timber.tag(tag).e("The decrypted event doesn't have a Room ID or Event ID, bailing")
            return
        }
        // The work runs on IO because building the content may download an image file.
        scope.launch(Dispatchers.IO) {
            val session = activeSessionHolder?.awaitSessionOrNull(false)
            val fileService = session?.fileService()

            if (fileService == null) {
                Timber.tag(tag).e("Couldn't retrieve fileservice, bailing")
                return@launch
            }

            // A suspending call. The update only happens if the launched coroutine finishes before
            // the scope is cancelled.
            val content = NotificationContent.fromEvent(event, fileService, renderer)
            beeperNotifier.update(roomId, eventId, content)
        }
    }
}
