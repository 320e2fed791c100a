package helper

import android.content.Context
import app.di3.ActiveSessionDataSource

/**
 * Session-wide helper the graph hands to ActiveSessionHolder, built on the application context and
 * the stream of the open session.
 */
class SessionHelper(
    private val context: Context,
    private val activeSessionDataSource: ActiveSessionDataSource,
)
