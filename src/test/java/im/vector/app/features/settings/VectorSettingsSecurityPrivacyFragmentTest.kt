package im.vector.app.features.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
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
class VectorSettingsSecurityPrivacyFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override val sessionParams = SessionParams(Credentials(myUserId, "token", "THISDEVICE"), "https://example.org")
            override fun cryptoService() = object : CryptoService by base.cryptoService() {
                override fun getCryptoDeviceInfo(userId: String) = listOf(
                        CryptoDeviceInfo("OTHER", userId, mapOf("ed25519:OTHER" to "other-key")),
                        CryptoDeviceInfo("THISDEVICE", userId, mapOf("ed25519:THISDEVICE" to "this-key")))
            }
        }
    }

    @Test
    fun showsThisSessionAndAsksWhereToExportTheKeys() {
        val holder = TestGraph(app, signedIn(null)).activeSessionHolder.apply { setActiveSession(session) }
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, VectorSettingsSecurityPrivacyFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectVectorSettingsSecurityPrivacyFragment(vectorSettingsSecurityPrivacyFragment: VectorSettingsSecurityPrivacyFragment) {
                        VectorSettingsSecurityPrivacyFragment_MembersInjector.injectActiveSessionHolder(vectorSettingsSecurityPrivacyFragment, holder)
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsRootFragment
        root.findPreference<Preference>("SETTINGS_SECURITY_AND_PRIVACY_KEY")!!.performClick()
        ShadowLooper.idleMainLooper()
        val security = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsSecurityPrivacyFragment

        assertEquals("THISDEVICE", security.findPreference<Preference>("SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY")!!.summary)
        assertEquals("this-key", security.findPreference<Preference>("SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY")!!.summary)
        security.findPreference<Preference>("SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY")!!.performClick()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
