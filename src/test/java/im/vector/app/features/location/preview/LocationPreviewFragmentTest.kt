package im.vector.app.features.location.preview

import android.os.Looper
import com.airbnb.mvrx.withState
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.MessageLocationItem_
import im.vector.app.features.location.LocationData
import im.vector.app.features.location.LocationSharingActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.storedRoom
import im.vector.app.test.sync
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A location row in the room's timeline opens the preview of that place, with its sender's pin. */
@RunWith(RobolectricTestRunner::class)
class LocationPreviewFragmentTest {

    @Test
    fun aLocationRowOpensThePreviewOfItsPlace() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
            program.session.getRoom(roomId)!!.locationSharingService().sendStaticLocation(48.8584, 2.2945, 12.0, isUserLocation = true)
            program.awaitServerEvent(roomId, 0, "m.room.message")
            program.sync()
            val screen = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup()
            val row = screen.get().awaitTimelineRow { it is MessageLocationItem_ }
            row.performClick()

            val preview = Robolectric.buildActivity(LocationSharingActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
            val fragment = preview.get().supportFragmentManager.fragments.filterIsInstance<LocationPreviewFragment>().single()
            withState(fragment.viewModel) {
                assertEquals(LocationData(48.8584, 2.2945, 12.0), it.location)
                assertEquals(program.session.myUserId, it.locationOwnerId)
            }
            preview.pause().stop().destroy()
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
