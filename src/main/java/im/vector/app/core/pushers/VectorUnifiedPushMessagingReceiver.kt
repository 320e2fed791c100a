package im.vector.app.core.pushers

import android.content.Context
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.settings.VectorPreferences
import parser.PushMessageParser
import push.PushRegistrationStore
import service.PushDataParser

/**
 * Receives the pushes a UnifiedPush distributor delivers, and its endpoint changes: a push's notification goes to
 * [vectorPushHandler].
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
}
