// Stand-in for the UnifiedPush connector's receiver base (the connector is not on Maven Central): a distributor
// broadcasts a push as an intent with the message action and the message's bytes as an extra, which goes to onMessage
// for the app's one instance; its answer to a registration (UnifiedPush.registerApp), the new endpoint action with
// the app's token and the endpoint, goes to onNewEndpoint.
package org.unifiedpush.android.connector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MessagingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_MESSAGE) {
            val message = intent.getByteArrayExtra(EXTRA_BYTES_MESSAGE) ?: intent.getStringExtra(EXTRA_MESSAGE)?.toByteArray() ?: return
            onMessage(context, message, INSTANCE_DEFAULT)
        } else if (intent.action == ACTION_NEW_ENDPOINT && intent.getStringExtra(EXTRA_TOKEN) == UnifiedPush.token(context, INSTANCE_DEFAULT)) {
            onNewEndpoint(context, intent.getStringExtra(EXTRA_ENDPOINT) ?: return, INSTANCE_DEFAULT)
        }
    }

    open fun onMessage(context: Context, message: ByteArray, instance: String) = Unit

    open fun onNewEndpoint(context: Context, endpoint: String, instance: String) = Unit

    internal companion object {
        const val ACTION_MESSAGE = "org.unifiedpush.android.connector.MESSAGE"
        const val ACTION_NEW_ENDPOINT = "org.unifiedpush.android.connector.NEW_ENDPOINT"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_BYTES_MESSAGE = "bytesMessage"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_ENDPOINT = "endpoint"
        const val INSTANCE_DEFAULT = "default"
    }
}
