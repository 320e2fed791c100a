package im.vector.app.features.crypto.keysbackup.setup

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.crypto.keysbackup.isValidRecoveryKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The key backup setup through the program's graph, opened as the sign-out sheet opens it: its steps lead to the
 * creation of a backup version on the chat server stand-in, and its recovery key is shown.
 */
@RunWith(RobolectricTestRunner::class)
class KeysBackupSetupActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theStepsCreateTheBackupAndShowItsRecoveryKey() {
        val activity = Robolectric.buildActivity(KeysBackupSetupActivity::class.java, KeysBackupSetupActivity.intent(program.app, true)).setup().get()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.keysBackupSetupStep1ManualExport).visibility)

        activity.click(R.id.keysBackupSetupStep1Start)
        activity.click(R.id.keysBackupSetupStep2Skip)

        awaitMain { activity.window.decorView.findViewById<View>(R.id.keysBackupSetupStep3RecoveryKey) != null }
        assertTrue(isValidRecoveryKey(activity.view<TextView>(R.id.keysBackupSetupStep3RecoveryKey).text.toString()))
        assertEquals("1", runBlocking { program.session.cryptoService().keysBackupService().getCurrentVersion() }?.version)
    }

    private fun Activity.click(id: Int) {
        view<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : View> Activity.view(id: Int): T = window.decorView.findViewById<T>(id)!!
}
