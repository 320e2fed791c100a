package im.vector.app.features.crypto.keysbackup.settings

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.time.NoOpClock
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class KeysBackupManageActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun keysBackupService() = object : KeysBackupService by unimplemented<KeysBackupService>() {
                override fun getState() = KeysBackupState.Disabled
                override fun addListener(listener: KeysBackupStateListener) = Unit
                override suspend fun getCurrentVersion() = null
            }
        }
    }

    @Test
    fun withoutABackupTheSettingsSayItIsOffAndOfferTheSetup() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val strings = StringProvider(app.resources)
        val preferences = VectorPreferences(app, NoOpClock(), BuildMeta(), PreferenceManager.getDefaultSharedPreferences(app), strings)
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(KeysBackupSettingsViewModel::class.java to KeysBackupSettingsViewModel_Factory_Impl(KeysBackupSettingsViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, KeysBackupManageActivity_GeneratedInjector {
                override fun injectKeysBackupManageActivity(keysBackupManageActivity: KeysBackupManageActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, KeysBackupSettingsFragment_GeneratedInjector {
                    override fun injectKeysBackupSettingsFragment(keysBackupSettingsFragment: KeysBackupSettingsFragment) =
                            KeysBackupSettingsFragment_MembersInjector.create(KeysBackupSettingsRecyclerViewController_Factory.create({ strings }, { preferences }, { session }))
                                    .injectMembers(keysBackupSettingsFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(KeysBackupManageActivity::class.java, KeysBackupManageActivity.intent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.genericRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }

        assertEquals("Your keys are not backed up from this session.", list.getChildAt(0).findViewById<TextView>(R.id.settings_helper_text)!!.text.toString())
        list.getChildAt(1).findViewById<Button>(R.id.keys_backup_settings_footer_button1)!!.performClick()
        assertEquals(KeysBackupSetupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
