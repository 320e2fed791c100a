// Stand-in for the UnifiedPush connector's receiver base (the connector is not on Maven Central): no distributor
// app delivers to it here, so it receives nothing.
package org.unifiedpush.android.connector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MessagingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
