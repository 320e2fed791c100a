/*
 * Builds a bare BaseActivity subclass and checks its layout. The coordinator layout is the
 * content's first child, the fragment container shows, and the waiting view goes from GONE to
 * shown and back.
 */
package im.vector.app.core.platform

import android.view.View
import android.view.ViewGroup
import com.fenlavel.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VectorBaseActivityTest {
    /**
     * Adds nothing, so the test sees only what BaseActivity sets up.
     */
    class SimpleScreen : BaseActivity()

    @Test
    fun screenInflatesItsBindingAndShowsItsViews() {
        val activity = Robolectric.buildActivity(SimpleScreen::class.java).setup().get()

        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        assertSame(activity.getCoordinatorLayout(), content.getChildAt(0))
        assertTrue(activity.requireViewById<View>(R.id.simpleFragmentContainer).isShown)

        val waitingView = activity.requireViewById<View>(R.id.simpleActivityWaitingView)
        assertEquals(View.GONE, waitingView.visibility)
        /**
         * isShown is checked rather than visibility, so every ancestor must be visible too.
         */
        activity.showWaitingView()
        assertTrue(waitingView.isShown)
        activity.hideWaitingView()
        assertEquals(View.GONE, waitingView.visibility)
    }
}
