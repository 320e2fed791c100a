package push

import android.content.Context
import android.content.SharedPreferences
import im.vector.app.push.fcm.GoogleFcmHelper

/**
 * Where the app keeps its push registration, in the app's default preferences; the graph hands one
 * to UnifiedPushHelper and to the push receivers: the endpoint a UnifiedPush distributor gave and the
 * push gateway the pusher was set with.
 */
class PushRegistrationStore(
    private val context: Context,
    private val fcmHelper: GoogleFcmHelper,
    private val sharedPreferences: SharedPreferences,
) {
    fun getEndpoint(): String? = sharedPreferences.getString(PREFS_ENDPOINT, null)

    fun storeEndpoint(endpoint: String?) = sharedPreferences.edit().putString(PREFS_ENDPOINT, endpoint).apply()

    fun getPushGateway(): String? = sharedPreferences.getString(PREFS_PUSH_GATEWAY, null)

    fun storePushGateway(gateway: String?) = sharedPreferences.edit().putString(PREFS_PUSH_GATEWAY, gateway).apply()

    private companion object {
        const val PREFS_ENDPOINT = "UP_ENDPOINT"
        const val PREFS_PUSH_GATEWAY = "PUSH_GATEWAY"
    }
}
