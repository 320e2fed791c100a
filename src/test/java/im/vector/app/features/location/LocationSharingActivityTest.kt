/*
 * Opens Lobby from the launcher's home, taps Add and then Location in the room's Compose tree,
 * grants fine location, and builds LocationSharingActivity from the intent the room started. A
 * simulated GPS fix enables sharing. After the tap, the test reads the new message event on the
 * server and waits for the room's timeline to show it as a location row. before holds the server's
 * event count, so awaitServerEvent looks only past the events already there.
 */
package im.vector.app.features.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.timeline.item.MessageLocationItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.openRoom
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The composer's location entry opens the sharing screen for the room (opened from home, in the program started from
 * the launcher, whose own sync brings the room); the device's fix is sent to the room and shows as a location row.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSharingActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun theDevicesLocationIsSharedIntoTheRoomAndShowsInItsTimeline() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val home = program.startFromLauncher()
        val screen = home.get().openRoom("Lobby")
        val room = screen.get()
        // Waits for the Compose tree, which holds the composer's buttons.
        awaitMain { room.window.decorView.composeRoot() != null }
        room.clickNode { "Add" in it.descriptions() }
        room.clickNode { "Location" in it.texts() }

        // Granted before the sharing screen is built, so the permission is in place from the
        // screen's start.
        shadowOf(program.app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sharing = Robolectric.buildActivity(LocationSharingActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        shadowOf(program.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
            accuracy = 12f
        })
        val before = program.serverEvents(roomId).size
        // Waits until the share button turns enabled after the fix.
        awaitMain { sharing.findViewById<View>(R.id.shareLocationContainer)!!.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sharing.findViewById<View>(R.id.shareLocationContainer)!!.performClick()

        val content = program.awaitServerEvent(roomId, before, "m.room.message")
        assertEquals("m.location", content["msgtype"])
        // Latitude comes first, then longitude, and u carries the accuracy, with 12f written as
        // 12.0.
        assertEquals("geo:48.8584,2.2945;u=12.0", content["geo_uri"])
        awaitMain { sharing.isFinishing }
        // The row's map URL lists longitude before latitude: /2.2945,48.8584,.
        room.awaitTimelineRow { (it as? MessageLocationItem_)?.locationUrl()?.contains("/2.2945,48.8584,") == true }
        // The room screen is destroyed before home, the reverse of the order in which they opened.
        screen.pause().stop().destroy()
        home.pause().stop().destroy()
    }
}
