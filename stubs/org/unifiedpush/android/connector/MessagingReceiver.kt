// Stand-in for the UnifiedPush connector's receiver base (the connector is not on Maven Central): no distributor
// app delivers to it here; a push comes as a distributor broadcasts it, an intent with the message action and the
// message's bytes as an extra, and goes to onMessage for the app's one instance.
package org.unifiedpush.android.connector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MessagingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_MESSAGE) {
            val message = intent.getByteArrayExtra(EXTRA_BYTES_MESSAGE) ?: intent.getStringExtra(EXTRA_MESSAGE)?.toByteArray() ?: return
            onMessage(context, message, INSTANCE_DEFAULT)
        }
    }

    open fun onMessage(context: Context, message: ByteArray, instance: String) = Unit

    private companion object {
        const val ACTION_MESSAGE = "org.unifiedpush.android.connector.MESSAGE"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_BYTES_MESSAGE = "bytesMessage"
        const val INSTANCE_DEFAULT = "default"
    }
}
