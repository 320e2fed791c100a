/*
 * Receives a distributor's pushes and endpoint changes. Its fields are filled by the base class's
 * inject before any callback runs. New endpoints are handled off the main thread while the
 * broadcast is held open.
 */
package im.vector.app.core.pushers

import android.content.Context
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.settings.VectorPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import parser.PushMessageParser
import push.PushRegistrationStore
import service.PushDataParser
import timber.log.Timber

/**
 * Receives the pushes a UnifiedPush distributor delivers, and its endpoint changes: a push's notification goes to
 * [vectorPushHandler]; a new endpoint is kept with its push gateway and, while a session is open, set as this device's
 * pusher.
 */
class VectorUnifiedPushMessagingReceiver : Hilt_VectorUnifiedPushMessagingReceiver() {

    lateinit var pushersManager: PushersManager
    lateinit var pushMessageParser: PushMessageParser
    lateinit var activeSessionHolder: ActiveSessionHolder
    lateinit var vectorPreferences: VectorPreferences
    lateinit var vectorPushHandler: VectorPushHandler
    lateinit var pushDataParser: PushDataParser
    lateinit var pushRegistrationStore: PushRegistrationStore
    lateinit var unifiedPushHelper: UnifiedPushHelper

    override fun onMessage(context: Context, message: ByteArray, instance: String) {
        vectorPushHandler.handle(pushMessageParser.parse(message))
    }

    override fun onNewEndpoint(context: Context, endpoint: String, instance: String) {
        // With no session open, only the endpoint is kept; gateway discovery and the pusher wait
        // for a session.
        if (!activeSessionHolder.hasActiveSession()) return pushRegistrationStore.storeEndpoint(endpoint)
        // goAsync keeps the broadcast alive after this method returns; the finally block releases
        // it even when discovery or registration fails.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The homeserver's notify URL is the fallback, used when the endpoint's server
                // names no gateway of its own.
                val gateway = unifiedPushHelper.storeCustomOrDefaultGateway(endpoint, pushersManager.defaultPushGateway())
                // The endpoint and gateway are stored either way, but the pusher is set only while
                // notifications are enabled for this device.
                if (vectorPreferences.areNotificationEnabledForDevice()) pushersManager.registerPusher(endpoint, gateway)
            } catch (e: Exception) {
                Timber.e(e, "The pusher could not be set")
            } finally {
                pending.finish()
            }
        }
    }
}
