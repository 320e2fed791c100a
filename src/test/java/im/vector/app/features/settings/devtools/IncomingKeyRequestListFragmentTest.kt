/*
 * Checks that the incoming tab of the developer key requests page lists no rows when the store
 * holds no request. Three taps on one settings activity reach the page: advanced settings, the
 * developer mode preference, then the key requests entry.
 */
package im.vector.app.features.settings.devtools

import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IncomingKeyRequestListFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    /** The crypto stand-in's store has no key request: the first tab of the developer's key requests lists none. */
    @Test
    fun theStoresIncomingRequestsAreListed() {
        val activity = program.openSettings()
        activity.tap("SETTINGS_ADVANCED_SETTINGS_KEY")
        activity.tap(VectorPreferences.SETTINGS_DEVELOPER_MODE)
        val keyRequests = activity.tap("SETTINGS_DEVELOPER_KEY_REQUESTS") as KeyRequestsFragment
        // The whole window is laid out and the looper drained, so that the page's tab fragments
        // exist before its child fragments are searched.
        activity.window.decorView.run {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        ShadowLooper.idleMainLooper()
        // single() fails the test unless exactly one incoming list fragment is among the page's
        // children.
        val incoming = keyRequests.childFragmentManager.fragments.filterIsInstance<IncomingKeyRequestListFragment>().single()

        // No rows at all are expected, not even a placeholder row.
        assertEquals(emptyList<Any>(), rows(incoming.requireView()))
    }
}
