package im.vector.app.features.crypto.keysbackup.restore

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.core.di.ViewModelFactory
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import javax.inject.Provider
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class KeysBackupRestoreActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val restoredWith = mutableListOf<String>()

    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override fun cryptoService() = object : CryptoService by base.cryptoService() {
                override fun keysBackupService() = object : KeysBackupService by unimplemented<KeysBackupService>() {
                    override suspend fun getCurrentVersion() =
                            KeysVersionResult("m.megolm_backup.v1.curve25519-aes-sha2", mapOf("private_key_salt" to "salt"), "2")

                    override suspend fun restoreKeyBackupWithPassword(keysVersionResult: KeysVersionResult, password: String): ImportRoomKeysResult {
                        restoredWith += password
                        return ImportRoomKeysResult(5, 3)
                    }
                }
            }
        }
    }

    @Test
    fun aBackupWithAPassphraseIsRestoredWithItAndTheCountShown() {
        val graph = TestGraph(app, signedIn(null))
        val holder = graph.activeSessionHolder.apply { setActiveSession(session) }
        val strings = graph.strings
        // Matrix can't start on the JVM (no Realm native library) and the view model only keeps it.
        val matrix = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
                .let { (it.get(null) as sun.misc.Unsafe).allocateInstance(Matrix::class.java) as Matrix }
        app.activityComponent = {
            object : TestActivityComponent, KeysBackupRestoreActivity_GeneratedInjector, ActivityEntryPoint {
                override fun injectKeysBackupRestoreActivity(keysBackupRestoreActivity: KeysBackupRestoreActivity) =
                        KeysBackupRestoreActivity_MembersInjector.injectActiveSessionHolder(keysBackupRestoreActivity, holder)

                override fun getViewModelFactoryMap() = ViewModelFactory(mapOf(
                        KeysBackupRestoreSharedViewModel::class.java to Provider<ViewModel> { KeysBackupRestoreSharedViewModel_Factory.newInstance(strings, matrix) },
                        KeysBackupRestoreFromPassphraseViewModel::class.java to Provider<ViewModel> { KeysBackupRestoreFromPassphraseViewModel_Factory.newInstance(strings) }))

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        KeysBackupRestoreFromPassphraseFragment_GeneratedInjector, KeysBackupRestoreSuccessFragment_GeneratedInjector {
                    override fun injectKeysBackupRestoreFromPassphraseFragment(keysBackupRestoreFromPassphraseFragment: KeysBackupRestoreFromPassphraseFragment) = Unit
                    override fun injectKeysBackupRestoreSuccessFragment(keysBackupRestoreSuccessFragment: KeysBackupRestoreSuccessFragment) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(KeysBackupRestoreActivity::class.java, KeysBackupRestoreActivity.intent(app)).setup().get()
        ShadowLooper.idleMainLooper()

        activity.view<EditText>(R.id.keysBackupRestoreSecret).setText("correct horse")
        activity.view<View>(R.id.keysBackupRestoreSubmit).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("correct horse"), restoredWith)
        assertEquals("3 of 5 keys restored", activity.view<TextView>(R.id.keysBackupRestoreSuccessText).text.toString())
        activity.view<View>(R.id.keysBackupRestoreSuccessDone).performClick()
        assertTrue(activity.isFinishing)
    }

    private fun <T : View> Activity.view(id: Int): T = window.decorView.findViewById<T>(id)!!
}
