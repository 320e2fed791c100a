// Stand-in for Firebase Messaging's message (Firebase Messaging is not on Maven Central): the extras of the intent
// that delivered it; its data is those extras without the push service's own keys.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet()
                .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in setOf("from", "message_type", "collapse_key") }
                .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
                .toMap()
}
