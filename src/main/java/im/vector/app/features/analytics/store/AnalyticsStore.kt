package im.vector.app.features.analytics.store

import android.content.Context
import javax.inject.Inject

/**
 * Where the analytics keep their settings, such as the user's consent.
 */
class AnalyticsStore @Inject constructor(private val context: Context)
