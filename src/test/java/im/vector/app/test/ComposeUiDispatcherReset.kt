package im.vector.app.test

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main dispatcher (`AndroidUiDispatcher.Main`) is one for the whole test JVM: it posts its callback to the main
 * looper once and marks it posted until that callback runs. Robolectric empties the main looper at each test's start, so
 * a callback posted as the last test ended is dropped while the dispatcher still counts it posted, and from then on no
 * coroutine on it (the snapshot apply notifications, every recomposer) runs again: later Compose screens never update.
 * Before the looper is emptied, this marks the dispatcher's callbacks as not posted; its queued tasks stay and run with
 * its next dispatch. Registered in META-INF/services for every test.
 */
class ComposeUiDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, Thread.currentThread().contextClassLoader)
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[kotlin.coroutines.ContinuationInterceptor]!!
        val lock = type.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)
        synchronized(lock) {
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { type.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false) }
        }
    }
}
