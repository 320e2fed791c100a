package im.vector.app.features.crypto.keysbackup.setup

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.time.NoOpClock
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
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersion
import org.gallarel.android.sdk.api.session.crypto.keysbackup.MegolmBackupCreationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class KeysBackupSetupActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override fun cryptoService() = object : CryptoService by base.cryptoService() {
                override fun keysBackupService() = object : KeysBackupService by unimplemented<KeysBackupService>() {
                    override suspend fun prepareKeysBackupVersion(password: String?) =
                            MegolmBackupCreationInfo("m.megolm_backup.v1.curve25519-aes-sha2", emptyMap(), "EsTcAbCdEfGh")

                    override suspend fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo) = KeysVersion("1")
                }
            }
        }
    }

    @Test
    fun theStepsCreateTheBackupShowItsRecoveryKeyAndFinish() {
        val holder = TestGraph(app, signedIn(null)).activeSessionHolder.apply { setActiveSession(session) }
        app.activityComponent = {
            object : TestActivityComponent, KeysBackupSetupActivity_GeneratedInjector, ActivityEntryPoint {
                override fun injectKeysBackupSetupActivity(keysBackupSetupActivity: KeysBackupSetupActivity) =
                        KeysBackupSetupActivity_MembersInjector.injectActiveSessionHolder(keysBackupSetupActivity, holder)

                override fun getViewModelFactoryMap() = ViewModelFactory(mapOf(KeysBackupSetupSharedViewModel::class.java to
                        Provider<ViewModel> { KeysBackupSetupSharedViewModel_Factory.newInstance(NoOpClock()) }))

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, KeysBackupSetupStep1Fragment_GeneratedInjector,
                        KeysBackupSetupStep2Fragment_GeneratedInjector, KeysBackupSetupStep3Fragment_GeneratedInjector {
                    override fun injectKeysBackupSetupStep1Fragment(keysBackupSetupStep1Fragment: KeysBackupSetupStep1Fragment) = Unit
                    override fun injectKeysBackupSetupStep2Fragment(keysBackupSetupStep2Fragment: KeysBackupSetupStep2Fragment) = Unit
                    override fun injectKeysBackupSetupStep3Fragment(keysBackupSetupStep3Fragment: KeysBackupSetupStep3Fragment) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(KeysBackupSetupActivity::class.java, KeysBackupSetupActivity.intent(app, true)).setup().get()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.keysBackupSetupStep1ManualExport).visibility)

        activity.click(R.id.keysBackupSetupStep1Start)
        activity.click(R.id.keysBackupSetupStep2Skip)

        assertEquals("EsTc AbCd EfGh", activity.view<TextView>(R.id.keysBackupSetupStep3RecoveryKey).text.toString())
        activity.click(R.id.keysBackupSetupStep3Done)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    private fun Activity.click(id: Int) {
        view<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : View> Activity.view(id: Int): T = window.decorView.findViewById<T>(id)!!
}
