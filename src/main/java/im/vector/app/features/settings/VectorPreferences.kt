package im.vector.app.features.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.time.Clock
import com.fenlavel.api.WhoAmI
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.seismic.ShakeDetector
import com.fenlavel.chat.R
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * The user's settings and the few values the app keeps between runs, all in the default shared preferences.
 */
class VectorPreferences @Inject constructor(
        private val context: Context,
        private val clock: Clock,
        private val buildMeta: BuildMeta,
        private val defaultPrefs: SharedPreferences,
        private val stringProvider: StringProvider,
) {

    private val moshi = Moshi.Builder().build()
    private val bridgeStatesAdapter = moshi.adapter<Map<String, WhoAmI.User.Bridge>>(
            Types.newParameterizedType(Map::class.java, String::class.java, WhoAmI.User.Bridge::class.java)
    )

    /** The account's who-am-I answer, kept so that it is known before the next one arrives. */
    var whoAmI: WhoAmI?
        get() = defaultPrefs.getString(SETTINGS_WHO_AM_I, null)?.let { WhoAmI.fromString(it) }
        set(value) = defaultPrefs.edit {
            if (value == null) remove(SETTINGS_WHO_AM_I) else putString(SETTINGS_WHO_AM_I, moshi.adapter(WhoAmI::class.java).toJson(value))
        }

    /** The last known state of each bridge, by bridge name. */
    var bridgeStates: Map<String, WhoAmI.User.Bridge>?
        get() = defaultPrefs.getString(SETTINGS_BRIDGE_STATES, null)?.let { bridgeStatesAdapter.fromJson(it) }
        set(value) = defaultPrefs.edit {
            if (value == null) remove(SETTINGS_BRIDGE_STATES) else putString(SETTINGS_BRIDGE_STATES, bridgeStatesAdapter.toJson(value))
        }

    /** When the user was last asked to update the app, in milliseconds. */
    var lastUpdatePrompt: Long
        get() = defaultPrefs.getLong(SETTINGS_LAST_UPDATE_PROMPT, 0L)
        set(value) = defaultPrefs.edit { putLong(SETTINGS_LAST_UPDATE_PROMPT, value) }

    /** The name of the SMS bridge's sync state. */
    fun getBridgeState(): String? = defaultPrefs.getString(SETTINGS_SMS_BRIDGE_STATE, null)

    fun setBridgeState(state: String) {
        defaultPrefs.edit { putString(SETTINGS_SMS_BRIDGE_STATE, state) }
    }

    fun isSmsBridgeEnabled(): Boolean = defaultPrefs.getBoolean(SETTINGS_SMS_BRIDGE_ENABLED, false)

    fun developerMode(): Boolean = defaultPrefs.getBoolean(SETTINGS_DEVELOPER_MODE, false)

    /** Sync and push details shown on the home screen, for developers only. */
    fun developerShowDebugInfo(): Boolean = developerMode() && defaultPrefs.getBoolean(SETTINGS_DEVELOPER_SHOW_DEBUG_INFO, false)

    /** Whether shaking the phone offers to report a bug. */
    /** The bug report server's address: the advanced settings' one, else the build's `bug_report_url`. */
    fun bugReportUrl(): String = defaultPrefs.getString(SETTINGS_BUG_REPORT_URL, null)?.takeIf { it.isNotBlank() } ?: context.getString(R.string.bug_report_url)

    fun useRageshake(): Boolean = defaultPrefs.getBoolean(SETTINGS_USE_RAGE_SHAKE_KEY, true)

    /** How hard the phone must be shaken, one of ShakeDetector's sensitivities. */
    fun getRageshakeSensitivity(): Int = defaultPrefs.getInt(SETTINGS_RAGE_SHAKE_DETECTION_THRESHOLD_KEY, ShakeDetector.SENSITIVITY_MEDIUM)

    fun areNotificationEnabledForDevice(): Boolean = defaultPrefs.getBoolean(SETTINGS_ENABLE_THIS_DEVICE, true)

    fun showEmojiKeyboard(): Boolean = defaultPrefs.getBoolean(SETTINGS_SHOW_EMOJI_KEYBOARD, true)

    fun sendMessageWithEnter(): Boolean = defaultPrefs.getBoolean(SETTINGS_SEND_MESSAGE_WITH_ENTER, false)

    /** Whether messages of a thread are shown in their thread instead of the room's timeline; off unless the user turns it on. */
    fun areThreadMessagesEnabled(): Boolean = defaultPrefs.getBoolean(SETTINGS_ENABLE_THREAD_MESSAGES, false)

    companion object {
        const val SETTINGS_WHO_AM_I = "SETTINGS_WHO_AM_I"
        const val SETTINGS_BRIDGE_STATES = "SETTINGS_BRIDGE_STATES"
        const val SETTINGS_LAST_UPDATE_PROMPT = "SETTINGS_LAST_UPDATE_PROMPT"
        const val SETTINGS_SMS_BRIDGE_STATE = "SMS_BRIDGE_STATE"
        const val SETTINGS_SMS_BRIDGE_ENABLED = "SETTINGS_ENABLE_SMS_BRIDGE"
        const val SETTINGS_DEVELOPER_MODE = "SETTINGS_DEVELOPER_MODE_PREFERENCE_KEY"
        const val SETTINGS_DEVELOPER_SHOW_DEBUG_INFO = "SETTINGS_DEVELOPER_SHOW_DEBUG_INFO"
        const val SETTINGS_USE_RAGE_SHAKE_KEY = "SETTINGS_USE_RAGE_SHAKE_KEY"
        const val SETTINGS_BUG_REPORT_URL = "SETTINGS_BUG_REPORT_URL"
        const val SETTINGS_RAGE_SHAKE_DETECTION_THRESHOLD_KEY = "SETTINGS_RAGE_SHAKE_DETECTION_THRESHOLD_KEY"
        const val SETTINGS_ENABLE_THIS_DEVICE = "SETTINGS_ENABLE_THIS_DEVICE_PREFERENCE_KEY"
        const val SETTINGS_SHOW_EMOJI_KEYBOARD = "SETTINGS_SHOW_EMOJI_KEYBOARD"
        const val SETTINGS_SEND_MESSAGE_WITH_ENTER = "SETTINGS_SEND_MESSAGE_WITH_ENTER_PREFERENCE_KEY"
        const val SETTINGS_ENABLE_THREAD_MESSAGES = "SETTINGS_ENABLE_THREAD_MESSAGES"
    }
}
