package im.vector.app.features.crypto.keysrequest

import android.view.View
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The key request popup over the home screen, with the handler the program's graph starts on the signed-in session.
 * The encryption stand-in has no engine to receive other devices' key requests, so the requests are handed to the
 * handler as the engine hands them to its listeners; the stand-in knows no device names, so the popup names the device
 * by its id.
 */
@RunWith(RobolectricTestRunner::class)
class KeyRequestHandlerTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun tappingThePopupSharesTheKeysEveryRequestOfTheOwnDeviceAskedFor() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup().get()
        val handler = program.graph.keyRequestHandler.get()
        val shared = mutableListOf<String>()
        fun request(userId: String, requestId: String) = IncomingRoomKeyRequest(userId, "TABLET", requestId, "!room:localhost", 7L).apply {
            share = Runnable { shared += requestId }
        }

        // Another user's request gets no popup.
        handler.onRoomKeyRequest(request("@bob:localhost", "bob1"))
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertNull(activity.findViewById<View>(R.id.alertText))

        handler.onRoomKeyRequest(request(program.session.myUserId, "r1"))
        handler.onRoomKeyRequest(request(program.session.myUserId, "r2"))
        awaitMain { activity.findViewById<TextView>(R.id.alertText) != null }
        val text = activity.findViewById<TextView>(R.id.alertText)!!
        assertTrue(text.text.toString(), text.text.contains("TABLET (TABLET)"))

        // The alert's own view is the first one up from its text that takes clicks.
        generateSequence<View>(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(listOf("r1", "r2"), shared)
    }
}
