package push

import android.content.Context
import android.content.SharedPreferences
import im.vector.app.push.fcm.GoogleFcmHelper

/**
 * Where the app keeps its push registration, in the app's default preferences; the graph hands one
 * to UnifiedPushHelper and to the push receivers.
 */
class PushRegistrationStore(
    private val context: Context,
    private val fcmHelper: GoogleFcmHelper,
    private val sharedPreferences: SharedPreferences,
)
