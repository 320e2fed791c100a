/*
 * Enables message search through its settings screen and then disables it again. The test checks
 * both sides of the result: which layouts are visible, and whether the session's message search
 * service reports itself enabled. Each step waits with await, which pumps the main looper until a
 * condition on the views holds.
 */
package com.fenlavel.localsearch

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Turning message search off in its settings screen, signed in, on the session's own local search service. */
@RunWith(RobolectricTestRunner::class)
class ManageMessageSearchViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun disablingAnEnabledSearchStopsItsIndexAndOffersItAgain() {
        val activity = Robolectric.buildActivity(ManageMessageSearchActivity::class.java,
                Intent(program.app, ManageMessageSearchActivity::class.java)).setup().get()
        fun shown(id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE
        await { shown(R.id.manage_message_search_is_disabled_layout) }
        activity.findViewById<View>(R.id.manage_message_search_enable_button)!!.performClick()
        // Enabling has to reach the screen before the disable button is clicked, so the click acts
        // on an enabled search.
        await { shown(R.id.manage_message_search_is_enabled_layout) }

        activity.findViewById<View>(R.id.manage_message_search_disable_button)!!.performClick()

        // Both layouts are checked, so the test only passes once the enabled layout has actually
        // been hidden and not just the disabled one shown.
        await { shown(R.id.manage_message_search_is_disabled_layout) && !shown(R.id.manage_message_search_is_enabled_layout) }
        // Checks the service itself as well as the UI, so a screen that only hides its layout
        // without stopping the index would fail here.
        assertTrue(!program.session.messageSearchService().isEnabled())
    }

    /** The view model works off the main thread: waits for [done]. */
    private fun await(done: () -> Boolean) {
        // Runs up to 200 rounds of idling the looper plus a 10 ms sleep, and fails with "not
        // shown" if done never becomes true.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("not shown", false)
    }
}
