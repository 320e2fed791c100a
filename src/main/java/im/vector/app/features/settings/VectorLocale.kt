package im.vector.app.features.settings

import android.content.Context
import android.content.SharedPreferences
import im.vector.app.core.resources.BuildMeta
import javax.inject.Inject

/**
 * The app's language settings, which [VectorLocaleProvider] reads from the same preferences.
 */
class VectorLocale @Inject constructor(
        private val context: Context,
        private val buildMeta: BuildMeta,
        private val preferences: SharedPreferences,
)
