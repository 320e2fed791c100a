/*
 * Follows the account avatar through settings and back to home in one test: the options menu opens
 * the settings, and General's profile picture preference starts a gallery pick of a small PNG
 * written to the cache. The server's profile endpoint is then read directly, and home is resumed
 * while a second session of the same account syncs, so home shows its new session alert with the
 * avatar.
 */
package im.vector.app.features.settings

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.preference.Preference
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.alertTitle
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.pickFromGallery
import im.vector.app.test.pickFromOptionsMenu
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The account's avatar, picked on the general settings page (home, Settings, General): the server holds it, and back on
 * home, the alert of a new session of the account shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePictureTest {

    @Test
    fun anAvatarPickedInTheSettingsIsHeldByTheServerAndShownOnHome() = ProgramSession().use { program ->
        val home = program.startFromLauncher()
        home.get().pickFromOptionsMenu("Settings")
        val settings = home.get().startedScreen(VectorSettingsActivity::class.java)
        val general = settings.get().tap("SETTINGS_GENERAL_KEY") as VectorSettingsGeneralFragment
        general.findPreference<Preference>("SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY")!!.performClick()
        // A real 8 by 8 PNG is encoded, not arbitrary bytes, so the pick can be read as an image.
        val image = File(program.app.cacheDir, "me.png").apply { writeBytes(ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()) }
        settings.get().pickFromGallery(image)
        // The profile is read straight from the server with the session's own token, apart from
        // the app.
        val profile = URL("http://127.0.0.1:${program.server.port}/_matrix/client/r0/profile/@alice:localhost/avatar_url?access_token=" +
                program.session.sessionParams.credentials.accessToken)
        // The success toast marks the update as done, so the server read below comes after it.
        awaitMain { ShadowToast.getTextOfLatestToast() == program.app.getString(R.string.settings_profile_picture_updated) }
        assertTrue(profile.readText().contains("mxc://localhost/"))
        settings.pause().stop().destroy()
        // Home is paused and resumed so it is active again when the other session's alert arrives.
        home.pause().resume()
        // A second sign-in of alice, with its own sync, is the new session that raises the alert
        // on home.
        val other = program.otherAccount("alice").apply { syncService().start() }
        awaitMain { home.get().alertTitle() == program.app.getString(R.string.new_session) }
        // A bitmap drawable in the alert icon shows the avatar image was loaded.
        awaitMain { home.get().findViewById<ImageView>(R.id.alertIcon)!!.drawable is BitmapDrawable }
        // Stops the second session's sync before home is destroyed and the looper is drained.
        other.syncService().stop()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
