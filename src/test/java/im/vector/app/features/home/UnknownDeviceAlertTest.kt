/*
 * Starts the program from the launcher on a signed-in account, waits until the crypto store holds
 * the user's own devices, and checks that no alert shows yet. A second session for the same user
 * is then made through otherAccount and its crypto service touched. The test waits for home's
 * alert titled as a new session, whose text must name that session's device id.
 */
package im.vector.app.features.home

import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import im.vector.app.test.alertTitle
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Home is open when the account signs in on another device: the sync tells of its keys and home asks to verify it. */
@RunWith(RobolectricTestRunner::class)
class UnknownDeviceAlertTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aSecondSignInRaisesTheNewSessionAlert() {
        val home = program.startFromLauncher()
        val session = program.activeSession
        // Waiting for the user's own device info first means the later alert can only come from
        // the second sign-in.
        awaitMain { session.cryptoService().getCryptoDeviceInfo(session.myUserId).isNotEmpty() }
        assertEquals(null, home.get().alertTitle())

        val other = program.otherAccount("alice")
        other.cryptoService()
        awaitMain { home.get().alertTitle() == program.app.getString(R.string.new_session) }
        assertEquals(program.app.getString(R.string.verify_this_session, other.sessionParams.deviceId),
                home.get().findViewById<android.widget.TextView>(R.id.alertText)!!.text.toString())
        home.pause().stop().destroy()
        // The main looper is idled once after teardown so that work the destroyed screen posted
        // runs before the session closes.
        ShadowLooper.idleMainLooper()
    }
}
