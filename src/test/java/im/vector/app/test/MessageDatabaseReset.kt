package im.vector.app.test

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The SMS bridge's `MessageDatabase` is opened once for the process. Under Robolectric the process is the whole test JVM
 * while each test's application has a data folder of its own: the database kept from an earlier test still holds that
 * test's inbox previews (whose message ids a new test's SMS store gives again). It is let go before each test, so each
 * test's application opens its own. Registered in META-INF/services.
 */
class MessageDatabaseReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = Class.forName("com.fenlavel.sms.database.MessageDatabase", true, Thread.currentThread().contextClassLoader)
        type.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }
}
