/*
 * Drives the key backup setup opened from the sign-out sheet in home's options menu. After the
 * sheet's backup button is clicked, the started setup activity is walked through its steps: step
 * one's start, then step two's skip. The test then waits for step three's recovery key. The key
 * must be valid, and the session must report a current backup version.
 */
package im.vector.app.features.crypto.keysbackup.setup

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.pickFromOptionsMenu
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.crypto.keysbackup.isValidRecoveryKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The key backup setup, opened by the sign-out sheet's "set up the backup" (home's options menu, Log out) after the
 * program's start from the launcher: its steps lead to the creation of a backup version on the chat server stand-in,
 * and its recovery key is shown.
 */
@RunWith(RobolectricTestRunner::class)
class KeysBackupSetupActivityTest {
    /**
     * A fresh session for each test instance, closed after each test by tearDown.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theStepsCreateTheBackupAndShowItsRecoveryKey() {
        val home = program.startFromLauncher()
        home.get().pickFromOptionsMenu("Log out")
        val sheet = home.get().supportFragmentManager.findFragmentByTag("SIGN_OUT_SHEET") as DialogFragment
        awaitMain { sheet.view?.findViewById<View>(R.id.signOutSetupBackup)?.isShown == true }
        sheet.requireView().findViewById<View>(R.id.signOutSetupBackup)!!.performClick()
        val activity = home.get().startedScreen(KeysBackupSetupActivity::class.java).get()
        // Step one's manual export option is already shown when the screen opens.
        assertEquals(View.VISIBLE, activity.view<View>(R.id.keysBackupSetupStep1ManualExport).visibility)

        activity.click(R.id.keysBackupSetupStep1Start)
        // Step two is skipped, so nothing is typed before step three.
        activity.click(R.id.keysBackupSetupStep2Skip)

        // Step three's view appears only after the version is created, so the test waits for it.
        awaitMain { activity.window.decorView.findViewById<View>(R.id.keysBackupSetupStep3RecoveryKey) != null }
        assertTrue(isValidRecoveryKey(activity.view<TextView>(R.id.keysBackupSetupStep3RecoveryKey).text.toString()))
        // "1" because no version existed before this setup made one.
        assertEquals("1", runBlocking { program.session.cryptoService().keysBackupService().getCurrentVersion() }?.version)
        home.pause().stop().destroy()
        awaitMain { true }
    }

    /**
     * Idles the main looper after the click so work it posts runs before the next lookup.
     */
    private fun Activity.click(id: Int) {
        view<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The !! makes a missing view fail the test at the lookup.
     */
    private fun <T : View> Activity.view(id: Int): T = window.decorView.findViewById<T>(id)!!
}
