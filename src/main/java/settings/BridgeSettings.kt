package settings

import android.content.Context

/** The SMS bridge program's settings, kept for it in a preferences file of their own. */
class BridgeSettings(context: Context) {
    private val preferences = context.getSharedPreferences("sms_bridge_settings", Context.MODE_PRIVATE)

    /** Whether the bridge may run on this device. */
    fun setEnabled(enabled: Boolean) = preferences.edit().putBoolean("enabled", enabled).apply()

    /** Whether the bridge runs on the internal release channel. */
    fun setInternalChannel(internal: Boolean) = preferences.edit().putBoolean("internal_channel", internal).apply()
}
