package im.vector.app.test

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * WorkManager is made once for the process, from the application that first asks for it (its configuration: the
 * program's worker factory over that application's graph and sessions), or set by a test's `initializeTestWorkManager`.
 * Under Robolectric the process is the whole test JVM while each test has an application of its own: a later test's
 * works ran on an earlier test's WorkManager, whose graph does not know this test's session. It is let go before each
 * test, so each test's application makes its own. Registered in META-INF/services.
 */
class WorkManagerReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = Class.forName("androidx.work.impl.WorkManagerImpl", true, Thread.currentThread().contextClassLoader)
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { type.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }
}
