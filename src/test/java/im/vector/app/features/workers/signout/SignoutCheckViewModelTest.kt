package im.vector.app.features.workers.signout

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import im.vector.app.core.dispatchers.SessionExporterFactory
import im.vector.app.features.crypto.keys.KeysExporter_Factory
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SignoutCheckViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun keysBackupService() = object : KeysBackupService by unimplemented<KeysBackupService>() {
                override fun getState() = KeysBackupState.Disabled
                override fun addListener(listener: KeysBackupStateListener) = Unit
            }

            override suspend fun exportRoomKeys(password: String) = "keys sealed with $password".toByteArray()
        }
    }

    @Test
    fun keysWithoutBackupAreExportedToTheChosenFileBeforeSigningOut() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val uri = Uri.parse("content://documents/keys.txt")
        val document = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(uri, document)
        val viewModel = SignoutCheckViewModel_Factory.newInstance(SignoutCheckViewState(), session,
                KeysExporter_Factory.newInstance(session, app, SessionExporterFactory(Dispatchers.Unconfined, Dispatchers.Unconfined)))
        withState(viewModel) { assertEquals(KeysBackupState.Disabled, it.keysBackupState) }

        viewModel.handle(SignoutCheckAction.ExportKeys("secret", uri))
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (withState(viewModel) { it.hasBeenExportedToFile.complete }) return@repeat
            Thread.sleep(20)
        }

        withState(viewModel) { assertEquals(Success(true), it.hasBeenExportedToFile) }
        assertEquals("keys sealed with secret", document.toString())
    }
}
