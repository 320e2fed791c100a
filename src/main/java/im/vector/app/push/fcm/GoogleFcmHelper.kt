package im.vector.app.push.fcm

import android.content.SharedPreferences
import im.vector.app.core.pushers.FcmHelper

/**
 * The helper for Google's push service (Firebase Cloud Messaging): keeps the token the service hands
 * [VectorFirebaseMessagingService], in the app's default preferences as the graph builds it.
 */
class GoogleFcmHelper(
    private val sharedPreferences: SharedPreferences,
) : FcmHelper {
    override fun isFirebaseAvailable() = getFcmToken() != null

    override fun getFcmToken(): String? = sharedPreferences.getString(PREFS_KEY_FCM_TOKEN, null)

    override fun storeFcmToken(token: String?) = sharedPreferences.edit().putString(PREFS_KEY_FCM_TOKEN, token).apply()

    private companion object {
        const val PREFS_KEY_FCM_TOKEN = "FCM_TOKEN"
    }
}
