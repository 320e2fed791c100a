package im.vector.app.features.settings

import android.content.Context
import android.content.SharedPreferences
import app.time.Clock
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * The user's app settings, kept in the default shared preferences.
 */
class VectorPreferences @Inject constructor(
        private val context: Context,
        private val clock: Clock,
        private val buildMeta: BuildMeta,
        private val defaultPrefs: SharedPreferences,
        private val stringProvider: StringProvider,
)
