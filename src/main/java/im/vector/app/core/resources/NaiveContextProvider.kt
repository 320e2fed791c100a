package im.vector.app.core.resources

import android.content.Context

/**
 * Holds the application context for the push helpers that the graph builds with it.
 */
class NaiveContextProvider(private val context: Context)
