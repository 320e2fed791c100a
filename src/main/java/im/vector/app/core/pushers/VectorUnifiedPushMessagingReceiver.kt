package im.vector.app.core.pushers

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.settings.VectorPreferences
import org.unifiedpush.android.connector.MessagingReceiver
import parser.PushMessageParser
import push.PushRegistrationStore
import service.PushDataParser

/**
 * Receives the pushes a UnifiedPush distributor delivers, and its endpoint changes.
 */
class VectorUnifiedPushMessagingReceiver : MessagingReceiver() {

    lateinit var pushersManager: PushersManager
    lateinit var pushMessageParser: PushMessageParser
    lateinit var activeSessionHolder: ActiveSessionHolder
    lateinit var vectorPreferences: VectorPreferences
    lateinit var pushDataParser: PushDataParser
    lateinit var pushRegistrationStore: PushRegistrationStore
    lateinit var unifiedPushHelper: UnifiedPushHelper
}
