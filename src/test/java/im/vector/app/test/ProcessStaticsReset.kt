package im.vector.app.test

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.logging.Logger

/**
 * State made once for the process, which under Robolectric is the whole test JVM while each test has an application and
 * data folders of its own. Let go before each test, so each test's application makes its own:
 * - androidx.core's FileProvider roots per authority (kept from an earlier test, they point at that test's folders and
 *   getUriForFile refuses this test's files);
 * - the SMS bridge's `MessageDatabase` (an earlier test's inbox previews, under message ids a new SMS store gives again);
 * - WorkManager (made from the first application's configuration, or a test's `initializeTestWorkManager`: a later
 *   test's works ran on an earlier graph that does not know this test's session);
 * - Timber's trees, where each application plants its file logger, and the one java.util.logging logger that those
 *   write through (an earlier test's logger, in developer mode, wrote its debug lines into this test's log files).
 * Registered in META-INF/services.
 */
class ProcessStaticsReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val roots = staticField("androidx.core.content.FileProvider", "sCache").get(null) as MutableMap<*, *>
        synchronized(roots) { roots.clear() }
        staticField("com.fenlavel.sms.database.MessageDatabase", "database").set(null, null)
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { staticField("androidx.work.impl.WorkManagerImpl", it).set(null, null) }
        Class.forName("timber.log.Timber", true, Thread.currentThread().contextClassLoader).getMethod("uprootAll").invoke(null)
        Logger.getLogger("im.vector.app.features.rageshake.VectorFileLogger").let { logger ->
            logger.handlers.forEach { logger.removeHandler(it); it.close() }
        }
    }

    private fun staticField(className: String, name: String) =
            Class.forName(className, true, Thread.currentThread().contextClassLoader).getDeclaredField(name).apply { isAccessible = true }
}
