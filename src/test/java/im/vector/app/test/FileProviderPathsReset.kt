package im.vector.app.test

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * androidx.core's FileProvider keeps the roots it read for each authority in one static map for the whole test JVM, while
 * each test's application has new data and cache folders: a root kept from an earlier test points at that test's folders,
 * and getUriForFile refuses this test's files. The map is emptied before each test. Registered in META-INF/services.
 */
class FileProviderPathsReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = Class.forName("androidx.core.content.FileProvider", true, Thread.currentThread().contextClassLoader)
        val roots = type.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        synchronized(roots) { roots.clear() }
    }
}
