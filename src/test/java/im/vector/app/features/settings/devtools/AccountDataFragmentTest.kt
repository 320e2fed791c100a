/*
 * Checks the developer account data screen against the local store and the server. Two entries are
 * written straight into the session's database, Settings navigates to the screen, and its rows are
 * read once the state arrives. Tapping an entry shows its content in a dialog whose negative
 * button deletes it. The server's sync text is then read to confirm that the content is gone.
 */
package im.vector.app.features.settings.devtools

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.serverSync
import im.vector.app.features.settings.shown
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Nothing in the program opens the screen yet: the settings, its developer tools' home, hold it. */
@RunWith(RobolectricTestRunner::class)
class AccountDataFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aTappedEntryShowsItsContentAndIsDeletedOnTheServer() {
        // The entries go into the local store, not to the server, so the list is built from local
        // data.
        program.writeStore {
            it.insertOrUpdate(UserAccountDataEntity("im.app.settings", """{"theme":"dark"}"""))
            it.insertOrUpdate(UserAccountDataEntity("m.widgets", "{}"))
        }
        val activity = program.openSettings()
        // The screen is opened by the fragment's class name through the settings activity's
        // navigation.
        activity.navigateTo(AccountDataFragment::class.java.name)
        ShadowLooper.idleMainLooper()
        // The entries replace the loading row once the view model's state, set off the main thread, reaches the screen.
        awaitMain { rows(activity.shown().requireView()).any { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text == "m.widgets" } }
        val list = rows(activity.shown().requireView())
        // The first row is expected to be the entry with content, which the next click relies on.
        assertEquals(listOf("im.app.settings", "m.widgets"), list.map { it.findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text.toString() })

        list.first().performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog shows the JSON reformatted with four-space indents and new lines, not the
        // stored one-line string.
        assertEquals("{\n    \"theme\": \"dark\"\n}", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Taking the negative button deletes the shown entry. The looper is drained so the request
        // is sent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The server keeps the entry, emptied.
        val sync = serverSync(program) { "im.app.settings" in it }
        // The whole sync text is the failure message, so a failure shows what the server returned.
        assertFalse(sync, "dark" in sync)
    }
}
