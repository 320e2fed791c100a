/*
 * Shows CallDialPadBottomSheet over SignedOutActivity, a screen built here with no session behind
 * it. It checks that key presses reach both the sheet's callback and its number field. A long
 * press on 0, followed by clicks on 4, 9, 0, * and #, must give "+490*#" in both places.
 */
package im.vector.app.features.call.dialpad

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.features.signout.hard.SignedOutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The call's dial pad, injected by the program's graph. The call screen that opens it is not in the tree, so it is
 * shown over another screen of the program.
 */
@RunWith(RobolectricTestRunner::class)
class CallDialPadBottomSheetTest {

    @Test
    fun keysTypedOnTheCallsDialPadAreShownAndSentToTheCall() {
        val activity = Robolectric.buildActivity(SignedOutActivity::class.java, SignedOutActivity.newIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val sent = StringBuilder()
        val sheet = CallDialPadBottomSheet()
        // The callback is set before show, so the sheet has it for the first key press.
        sheet.callback = object : DialPadFragment.Callback {
            override fun onDigitAppended(digit: String) {
                sent.append(digit)
            }
        }
        sheet.show(activity.supportFragmentManager, "dialpad")
        // Runs the fragment transaction that show queued, so requireView has a view to return.
        ShadowLooper.idleMainLooper()
        val pad = sheet.requireView()

        // The long press on 0 must append "+" rather than "0": that is why the expected string
        // starts with + and has only one 0.
        pad.findViewById<TextView>(R.id.dialPadKey0)!!.performLongClick()
        for (key in listOf(R.id.dialPadKey4, R.id.dialPadKey9, R.id.dialPadKey0, R.id.dialPadKeyStar, R.id.dialPadKeyHash)) {
            pad.findViewById<TextView>(key)!!.performClick()
        }

        assertEquals("+490*#", sent.toString())
        assertEquals("+490*#", pad.findViewById<TextView>(R.id.dialPadNumber)!!.text.toString())
    }
}
