package im.vector.app.push.fcm

import android.content.SharedPreferences
import im.vector.app.core.pushers.FcmHelper

/**
 * The helper for Google's push service (Firebase Cloud Messaging), which this build does not have:
 * a plain stand-in, built on the app's default preferences as the graph builds it.
 */
class GoogleFcmHelper(
    private val sharedPreferences: SharedPreferences,
) : FcmHelper
