package im.vector.app.features.crypto.keysrequest

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.time.Clock
import com.fenlavel.chat.R
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.popup.PopupAlertManager
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keyshare.GossipingRequestListener
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest
import im.vector.app.test.unimplemented
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KeyRequestHandlerTest {

    private val listeners = mutableListOf<GossipingRequestListener>()

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@alice:server"
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun getCryptoDeviceInfo(userId: String) =
                    listOf(CryptoDeviceInfo("TABLET", "@alice:server", null, "Alice's tablet", DeviceTrustLevel(false, false)))

            override fun addRoomKeysRequestListener(listener: GossipingRequestListener) {
                listeners += listener
            }

            override fun removeRoomKeysRequestListener(listener: GossipingRequestListener) {
                listeners -= listener
            }
        }
    }

    @Test
    fun tappingThePopupSharesTheKeysEveryRequestOfTheOwnDeviceAskedFor() {
        val activity = Robolectric.buildActivity(Activity::class.java).also {
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        }.setup().get()
        val popupAlertManager = PopupAlertManager(object : Clock {
            override fun epochMillis() = 0L
        })
        popupAlertManager.onNewActivityDisplayed(activity)
        val handler = KeyRequestHandler_Factory.newInstance(ApplicationProvider.getApplicationContext(), popupAlertManager, object : DateFormatter {
            override fun format(ts: Long?, dateFormatKind: DateFormatKind) = "day $ts"
        })
        handler.start(session)

        val shared = mutableListOf<String>()
        fun request(userId: String, requestId: String) = IncomingRoomKeyRequest(userId, "TABLET", requestId, "!room:server", 7L).apply {
            share = Runnable { shared += requestId }
        }
        // Another user's request gets no popup.
        listeners.single().onRoomKeyRequest(request("@bob:server", "bob1"))
        ShadowLooper.idleMainLooper()
        assertNull(activity.findViewById<View>(R.id.alertText))

        listeners.single().onRoomKeyRequest(request("@alice:server", "r1"))
        listeners.single().onRoomKeyRequest(request("@alice:server", "r2"))
        ShadowLooper.idleMainLooper()
        val text = activity.findViewById<TextView>(R.id.alertText)!!
        assertTrue(text.text.toString(), text.text.contains("Alice's tablet (TABLET)") && text.text.contains("day 7"))

        // The alert's own view is the first one up from its text that takes clicks.
        generateSequence<View>(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(listOf("r1", "r2"), shared)

        handler.stop()
        assertTrue(listeners.isEmpty())
    }
}
