package im.vector.app.features.workers.signout

import android.net.Uri
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.withState
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.viewModel
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * The check before signing out, through the program's graph, for a signed-in user whose server holds no key backup:
 * the sheet learns that the keys are not backed up, and a key export that fails is reported failed, the file left
 * empty. (The encryption stand-in has no room keys to export: every export fails here.)
 */
@RunWith(RobolectricTestRunner::class)
class SignoutCheckViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun withoutABackupTheKeysAreAtRiskAndAFailedExportIsReported() {
        val uri = Uri.parse("content://documents/keys.txt")
        val document = ByteArrayOutputStream()
        shadowOf(program.app.contentResolver).registerOutputStream(uri, document)
        val viewModel = program.viewModel<SignoutCheckViewModel, SignoutCheckViewState>(SignoutCheckViewState())
        awaitMain { withState(viewModel) { it.keysBackupState } == KeysBackupState.Disabled }

        viewModel.handle(SignoutCheckAction.ExportKeys("secret", uri))

        awaitMain { withState(viewModel) { it.hasBeenExportedToFile } is Fail }
        assertEquals(0, document.size())
    }
}
