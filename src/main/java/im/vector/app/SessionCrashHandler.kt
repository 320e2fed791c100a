package im.vector.app

import app.di3.ActiveSessionDataSource
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.rageshake.BugReporter
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Made with the application, beside the open session, to report what breaks in a session through
 * the bug reporter.
 */
@Singleton
class SessionCrashHandler @Inject constructor(
    private val activeSessionDataSource: ActiveSessionDataSource,
    private val activeSessionHolder: ActiveSessionHolder,
    private val bugReporter: BugReporter,
    private val vectorPreferences: VectorPreferences,
)
