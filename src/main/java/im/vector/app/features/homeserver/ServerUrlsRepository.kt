package im.vector.app.features.homeserver

import android.content.SharedPreferences
import androidx.core.content.edit
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/** The address of the chat server the user signed in to last, kept in the app's preferences. */
class ServerUrlsRepository @Inject constructor(
        private val sharedPreferences: SharedPreferences,
        private val stringProvider: StringProvider
) {
    fun saveServerUrl(url: String) = sharedPreferences.edit { putString(HOME_SERVER_URL_PREF, url) }

    fun getLastHomeServerUrl(): String? = sharedPreferences.getString(HOME_SERVER_URL_PREF, null)

    private companion object {
        const val HOME_SERVER_URL_PREF = "home_server_url"
    }
}
