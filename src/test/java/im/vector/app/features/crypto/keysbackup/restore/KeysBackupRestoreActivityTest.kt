package im.vector.app.features.crypto.keysbackup.restore

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The key backup restore through the program's graph, opened as the backup settings open it, on a server with no backup. */
@RunWith(RobolectricTestRunner::class)
class KeysBackupRestoreActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun withoutABackupOnTheServerTheScreenSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(KeysBackupRestoreActivity::class.java, KeysBackupRestoreActivity.intent(program.app)).setup().get()
        awaitMain { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(program.app.getString(R.string.keys_backup_restore_no_backup), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
