package com.fenlavel.sms

import im.vector.app.features.notifications.v2.BeeperNotifier
import timber.log.Timber
import app.sync.state.SmsChatMarkedAsReadReceiverBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A simple [android.content.BroadcastReceiver] that will change the unread status of a room if it has been read
 */
class SMSChatMarkedAsReadBroadcastReceiver : SmsChatMarkedAsReadReceiverBase() {

    /**
     * Must be set before the background block runs; reading it earlier throws.
     */
    lateinit var beeperNotifier: BeeperNotifier

    override fun onChatMarkedAsRead(threadId: String) {
        Timber.d("SMS-SMSChatMarkedAsRead onChatMarkedAsRead")
        CoroutineScope(Dispatchers.IO).launch {
            // Room id is the thread id prefixed with sms_, e.g. 42 becomes sms_42.
            beeperNotifier.onRoomRead("sms_$threadId")
        }
    }
}
