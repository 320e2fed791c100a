/*
 * Walks Settings, then security and privacy, then the cross-signing entry on the same activity. It
 * checks that an account with no cross-signing keys sees a single row whose helper text is the
 * not-set-up message.
 */
package im.vector.app.features.settings.crosssigning

import android.widget.TextView
import com.fenlavel.chat.R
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
class CrossSigningSettingsFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun anAccountWithoutCrossSigningKeysIsToldItIsNotSetUp() {
        val activity = program.openSettings()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val crossSigning = activity.tap("SETTINGS_ENCRYPTION_CROSS_SIGNING_PREFERENCE_KEY") as CrossSigningSettingsFragment
        // The rows come from state that reaches the view through the main looper, so the looper is
        // drained first. Otherwise the list may still be empty and single() would throw.
        ShadowLooper.idleMainLooper()

        assertEquals(program.app.getString(R.string.encryption_information_cross_signing_state_not_set_up),
                rows(crossSigning.requireView()).single().findViewById<TextView>(R.id.settings_helper_text)!!.text.toString())
    }
}
