/*
 * Each incoming request from the user's own account is filed under its device id, and a popup is
 * posted whose id depends only on that device id, so later requests from the same device join the
 * same waiting list. Tapping or dismissing the popup takes the whole list out of the map at once,
 * so each request is answered at most once. Cancellations remove single requests and cancel the
 * popup when a device has none left. start must be called with a session before any request is
 * handled, and stop cancels every popup and forgets the waiting requests.
 */
package im.vector.app.features.crypto.keysrequest

import android.content.Context
import com.fenlavel.chat.R
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.popup.DefaultVectorAlert
import im.vector.app.features.popup.PopupAlertManager
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keyshare.GossipingRequestListener
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks the user, in a popup, whether to share the room keys that another device of their own account requests.
 * The requests of one device wait together: tapping the popup shares them all, closing it ignores them all.
 * Requests from other users' devices are left to the SDK.
 */
@Singleton
class KeyRequestHandler @Inject constructor(
        private val context: Context,
        private val popupAlertManager: PopupAlertManager,
        private val dateFormatter: DateFormatter
) : GossipingRequestListener {

    /**
     * Null before start and after stop; requests that arrive then are dropped.
     */
    private var session: Session? = null

    // The waiting requests, by the device that sent them.
    private val pendingRequests = mutableMapOf<String, MutableList<IncomingRoomKeyRequest>>()

    fun start(session: Session) {
        this.session = session
        session.cryptoService().addRoomKeysRequestListener(this)
    }

    fun stop() {
        session?.cryptoService()?.removeRoomKeysRequestListener(this)
        session = null
        // The ids are copied and the map cleared under the lock, and the popups are cancelled
        // outside it, so cancelAlert never runs while pendingRequests is held.
        val deviceIds = synchronized(pendingRequests) {
            pendingRequests.keys.toList().also { pendingRequests.clear() }
        }
        deviceIds.forEach { popupAlertManager.cancelAlert(alertId(it)) }
    }

    override fun onRoomKeyRequest(request: IncomingRoomKeyRequest) {
        val session = session ?: return
        // Requests from other users return here without an answer from this class.
        if (request.userId != session.myUserId) return
        synchronized(pendingRequests) {
            // getOrPut creates the device's list on its first request, e.g. two requests from one
            // device give one entry holding two requests.
            pendingRequests.getOrPut(request.deviceId) { mutableListOf() }.add(request)
        }
        // Looks the device up among the user's known devices for its display name; an unknown
        // device or a missing name falls back to the raw device id.
        val device = session.cryptoService().getCryptoDeviceInfo(request.userId).firstOrNull { it.deviceId == request.deviceId }
        val deviceName = device?.displayName ?: request.deviceId
        val alert = DefaultVectorAlert(
                alertId(request.deviceId),
                context.getString(R.string.key_request_title),
                context.getString(
                        R.string.key_request_description,
                        deviceName,
                        request.deviceId,
                        dateFormatter.format(request.localCreationTimestamp, DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION)
                ),
                null
        )
        // Both actions take the device's list out of the map. Whichever runs first answers every
        // waiting request, and the other finds an empty list. A request whose share or ignore is
        // null is skipped.
        alert.contentAction = Runnable { takeRequests(request.deviceId).forEach { it.share?.run() } }
        alert.dismissedAction = Runnable { takeRequests(request.deviceId).forEach { it.ignore?.run() } }
        popupAlertManager.postVectorAlert(alert)
    }

    /**
     * Requests are matched by requestId within their device's list; a device with nothing waiting
     * returns at once.
     */
    override fun onRoomKeyRequestCancellation(request: IncomingRoomKeyRequest) {
        val noneLeft = synchronized(pendingRequests) {
            val requests = pendingRequests[request.deviceId] ?: return
            requests.removeAll { it.requestId == request.requestId }
            requests.isEmpty().also { if (it) pendingRequests.remove(request.deviceId) }
        }
        if (noneLeft) {
            // The popup stays up while any request from the device is still waiting.
            popupAlertManager.cancelAlert(alertId(request.deviceId))
        }
    }

    /**
     * remove returns null when the other action already took the list, and orEmpty turns that into
     * no work.
     */
    private fun takeRequests(deviceId: String) = synchronized(pendingRequests) {
        pendingRequests.remove(deviceId).orEmpty()
    }

    private fun alertId(deviceId: String) = "keyRequest_$deviceId"
}
