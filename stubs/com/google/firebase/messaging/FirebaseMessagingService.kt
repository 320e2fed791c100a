// Stand-in for Firebase Messaging's service base (Firebase Messaging is not on Maven Central): Google's push
// service does not reach it here, so it gets no token and no message.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
