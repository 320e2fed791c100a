package im.vector.app.core.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Base of the app's Android services. They are started, not bound, unless a service says otherwise.
 */
abstract class BaseAndroidService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
