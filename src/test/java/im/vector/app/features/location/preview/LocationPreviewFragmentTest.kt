/*
 * Checks that a location message opens the preview of its place. Bob, a second account on the same
 * server, creates the room with alice invited, and she joins it before the program starts. Bob
 * then sends an m.location message whose geo URI carries an uncertainty. Tapping the row records
 * an intent, and the sharing activity is built from it. Its preview fragment's view model state
 * must hold the parsed latitude, longitude and uncertainty, with bob as the owner.
 */
package im.vector.app.features.location.preview

import android.os.Looper
import com.airbnb.mvrx.withState
import im.vector.app.features.home.room.detail.timeline.item.MessageLocationItem_
import im.vector.app.features.location.LocationData
import im.vector.app.features.location.LocationSharingActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A location row in the room's timeline opens the preview of that place, with its sender's pin: bob shares where he is,
 * alice's program started from the launcher syncs the room and she opens it from home.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPreviewFragmentTest {

    @Test
    fun aLocationRowOpensThePreviewOfItsPlace() {
        ProgramSession().use { program ->
            val bob = program.otherAccount("bob")
            val roomId = runBlocking {
                // Alice joins through her own session before the program launches, so the launched
                // program sees a room she is already in.
                bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                        .also { program.session.roomService().joinRoom(it) }
            }
            // The ;u=12.0 part of the geo URI must come through as the third value of LocationData
            // in the assertion below.
            program.sendMessageOnServer(bob, roomId, "t1", """{"msgtype":"m.location","body":"Location was shared at geo:48.8584,2.2945;u=12.0",""" +
                    """"geo_uri":"geo:48.8584,2.2945;u=12.0","m.asset":{"type":"m.self"}}""")
            val home = program.startFromLauncher()
            val screen = home.get().openRoom("Lobby")
            screen.get().awaitTimelineRow { it is MessageLocationItem_ }.performClick()

            val preview = Robolectric.buildActivity(LocationSharingActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
            val fragment = preview.get().supportFragmentManager.fragments.filterIsInstance<LocationPreviewFragment>().single()
            // withState reads the view model's current state at once, so the assertions see
            // whatever the fragment holds after setup.
            withState(fragment.viewModel) {
                assertEquals(LocationData(48.8584, 2.2945, 12.0), it.location)
                assertEquals(bob.myUserId, it.locationOwnerId)
            }
            preview.pause().stop().destroy()
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
