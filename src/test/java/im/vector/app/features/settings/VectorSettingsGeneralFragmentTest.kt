/*
 * Both tests share one way in: the general page is opened in a field initialiser as soon as the
 * program starts. The display name test drives the preference's change listener and reads the
 * result as another account; the password test fills the change password dialog and signs in again
 * with the new password.
 */
package im.vector.app.features.settings

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The general settings page, opened from the settings' list: the display name and the password on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VectorSettingsGeneralFragmentTest {
    private val program = ProgramSession()
    /**
     * Built in the field after program, so it runs before each test once the program exists; field
     * order matters here.
     */
    private val general = program.openSettings().tap("SETTINGS_GENERAL_KEY") as VectorSettingsGeneralFragment

    @After
    fun tearDown() = program.close()

    @Test
    fun aNewDisplayNameReachesTheServer() {
        val displayName = general.findPreference<EditTextPreference>("SETTINGS_DISPLAY_NAME_PREFERENCE_KEY")!!
        // The current name, alice, must show before the change, so the check below sees the new
        // one.
        awaitMain { displayName.summary == "alice" }
        // callChangeListener runs the page's handler without opening the edit dialog.
        displayName.callChangeListener("Alice Liddell")
        awaitMain { displayName.summary == "Alice Liddell" }

        // Bob's session reads alice's name from the server, so the check does not rest on alice's
        // own state.
        assertEquals("Alice Liddell", runBlocking { program.otherAccount("bob").profileService.getDisplayName("@alice:localhost") })
    }

    @Test
    fun aChangedPasswordSignsIn() {
        general.findPreference<Preference>("SETTINGS_CHANGE_PASSWORD_PREFERENCE_KEY")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The old password must match the account's, secret.
        dialog.findViewById<EditText>(R.id.changePasswordOldPwdText)!!.setText("secret")
        dialog.findViewById<EditText>(R.id.changePasswordNewPwdText)!!.setText("fresh")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Any toast ends the wait; the next assertion checks it is the success one.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(program.app.getString(R.string.settings_password_updated), ShadowToast.getTextOfLatestToast())
        // Signing in again with the new password proves the server took it.
        assertEquals("@alice:localhost", program.otherAccount("alice", "fresh").myUserId)
    }
}
