package im.vector.app.features.settings

import android.os.Looper
import androidx.preference.Preference
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.pickFromGallery
import im.vector.app.test.pickFromOptionsMenu
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

/** The account's avatar, picked on the general settings page (home, Settings, General): the server holds it. */
@RunWith(RobolectricTestRunner::class)
class ProfilePictureTest {

    @Test
    fun anAvatarPickedInTheSettingsIsHeldByTheServer() = ProgramSession().use { program ->
        val home = program.startFromLauncher()
        home.get().pickFromOptionsMenu("Settings")
        val settings = home.get().startedScreen(VectorSettingsActivity::class.java)
        val general = settings.get().tap("SETTINGS_GENERAL_KEY") as VectorSettingsGeneralFragment
        general.findPreference<Preference>("SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY")!!.performClick()
        val image = File(program.app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        settings.get().pickFromGallery(image)
        val profile = URL("http://127.0.0.1:${program.server.port}/_matrix/client/r0/profile/@alice:localhost/avatar_url?access_token=" +
                program.session.sessionParams.credentials.accessToken)
        awaitMain { profile.readText().contains("mxc://localhost/") }
        settings.pause().stop().destroy()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
