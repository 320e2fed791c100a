package im.vector.app.test

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * State made once for the process, which under Robolectric is the whole test JVM while each test has an application and
 * data folders of its own. Let go before each test, so each test's application makes its own:
 * - androidx.core's FileProvider roots per authority (kept from an earlier test, they point at that test's folders and
 *   getUriForFile refuses this test's files);
 * - the SMS bridge's `MessageDatabase` (an earlier test's inbox previews, under message ids a new SMS store gives again);
 * - WorkManager (made from the first application's configuration, or a test's `initializeTestWorkManager`: a later
 *   test's works ran on an earlier graph that does not know this test's session).
 * Registered in META-INF/services.
 */
class ProcessStaticsReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val roots = staticField("androidx.core.content.FileProvider", "sCache").get(null) as MutableMap<*, *>
        synchronized(roots) { roots.clear() }
        staticField("com.fenlavel.sms.database.MessageDatabase", "database").set(null, null)
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { staticField("androidx.work.impl.WorkManagerImpl", it).set(null, null) }
    }

    private fun staticField(className: String, name: String) =
            Class.forName(className, true, Thread.currentThread().contextClassLoader).getDeclaredField(name).apply { isAccessible = true }
}
