/*
 * Plants a VectorFileLogger as a Timber tree, using real preferences over the default shared
 * preferences. It logs one warning and one debug line, then reads every file the logger lists. The
 * test checks that only the warning was written.
 */
package im.vector.app.features.rageshake

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.time.Clock
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.VectorPreferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class VectorFileLoggerTest {

    /**
     * Removes the planted logger, so later tests in the same process do not write to its files.
     */
    @After
    fun tearDown() = Timber.uprootAll()

    @Test
    fun loggedLinesReachTheLogFilesThatBugReportsSend() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The Clock is an anonymous object that always answers 0 ms since the epoch.
        val vectorPreferences = VectorPreferences(context, object : Clock {
            override fun epochMillis() = 0L
        }, BuildMeta(), prefs, StringProvider(context.resources))
        val logger = VectorFileLogger_Factory.newInstance(context, vectorPreferences)
        Timber.plant(logger)

        Timber.tag("Sync").w("sync failed")
        Timber.tag("Sync").d("debug detail")

        // All files are joined into one string, so the check does not depend on which file got the
        // line.
        val logs = logger.getLogFiles().joinToString("\n") { it.readText() }
        assertTrue(logs.contains("W/Sync: sync failed"))
        // Debug lines are kept only in developer mode.
        assertFalse(logs.contains("debug detail"))
    }
}
