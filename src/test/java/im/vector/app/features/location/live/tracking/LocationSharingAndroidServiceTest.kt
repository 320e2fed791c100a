/*
 * Walks a live location share from the room's composer to the server. The composer's Add and then
 * Location entries record a start of the sharing activity, which is built from that intent with
 * fine location permission already granted. Choosing the live option and the 15 minute duration
 * finishes that screen and leaves a service start behind, which the test builds and starts itself.
 * The service must first put a beacon info event marked live with a 15 minute timeout. After a
 * simulated GPS fix, it must send a beacon whose location URI carries those coordinates and whose
 * relation points back to the beacon info. The session lives in a field so tearDown can close it
 * after the looper drains.
 */
package im.vector.app.features.location.live.tracking

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.fenlavel.chat.R
import im.vector.app.features.location.LocationSharingActivity
import im.vector.app.features.location.LocationSharingFragment
import im.vector.app.features.location.live.duration.ChooseLiveDurationBottomSheet
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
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
 * A live share chosen on the sharing screen (the composer's location entry, in the room opened from home in the program
 * started from the launcher) starts the live location service, which sends the user's beacon info, then each place.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSharingAndroidServiceTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // Idling the looper before close lets work posted during the test finish while the session
        // still exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aLiveShareChosenOnTheSharingScreenSendsTheBeaconInfoThenTheDevicesPlaces() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val home = program.startFromLauncher()
        val screen = home.get().openRoom("Lobby")
        val room = screen.get()
        // Composer nodes can only be found and clicked once a compose root is attached to the room
        // screen's decor view.
        awaitMain { room.window.decorView.composeRoot() != null }
        room.clickNode { "Add" in it.descriptions() }
        room.clickNode { "Location" in it.texts() }
        // The permission is granted before the sharing activity is built, so the screen finds it
        // already granted when it starts.
        shadowOf(program.app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sharing = Robolectric.buildActivity(LocationSharingActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        // A second of idle time lets the sharing screen finish setting up before its live option
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sharing.findViewById<View>(R.id.shareLiveLocationContainer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The duration sheet is a child of the sharing fragment, so it is looked up in that
        // fragment's child manager. single fails the test if the sheet is missing or shown twice.
        val fragment = sharing.supportFragmentManager.fragments.filterIsInstance<LocationSharingFragment>().single()
        fragment.childFragmentManager.fragments.filterIsInstance<ChooseLiveDurationBottomSheet>().single()
                .requireView().findViewById<View>(R.id.liveDuration15MinButton)!!.performClick()
        awaitMain { sharing.isFinishing }

        // Counting the events here makes the waits below skip everything sent before the service
        // starts.
        val before = program.serverEvents(roomId).size
        // The finished screen only recorded the service start. The service is built from that
        // recorded intent and started by hand with flags 0 and start id 1.
        val service = Robolectric.buildService(LocationSharingAndroidService::class.java,
                shadowOf(program.app as Application).nextStartedService).create().startCommand(0, 1)
        val beaconInfo = program.awaitServerEvent(roomId, before, "m.beacon_info")
        assertEquals(true, beaconInfo["live"])
        assertEquals(15 * 60_000L, (beaconInfo["timeout"] as Number).toLong())
        shadowOf(program.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5007
            longitude = -0.1246
        })

        val beacon = program.awaitServerEvent(roomId, before, "m.beacon")
        assertEquals("geo:51.5007,-0.1246", (beacon["m.location"] as Map<*, *>)["uri"])
        // single also checks that exactly one m.beacon_info event is in the room's event list.
        val beaconInfoId = program.serverEvents(roomId).single { it["type"] == "m.beacon_info" }["event_id"]
        assertEquals(beaconInfoId, (beacon["m.relates_to"] as Map<*, *>)["event_id"])
        service.destroy()
        screen.pause().stop().destroy()
        home.pause().stop().destroy()
    }
}
