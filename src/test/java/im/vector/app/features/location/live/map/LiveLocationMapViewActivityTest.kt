package im.vector.app.features.location.live.map

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.MessageLiveLocationItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The user's running live share shows as a live location row in the room's timeline, which opens the room's live map listing the user; their row stops the share. */
@RunWith(RobolectricTestRunner::class)
class LiveLocationMapViewActivityTest {

    @Test
    fun aLiveLocationRowOpensTheLiveMapWhoseOwnRowStopsTheShare() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
            val sharing = program.session.getRoom(roomId)!!.locationSharingService()
            val beaconInfoId = runBlocking { sharing.startLiveLocationShare(3_600_000L, "Live location") }
            sharing.sendLiveLocation(beaconInfoId, 48.8584, 2.2945, null)
            program.awaitServerEvent(roomId, 0, "m.beacon")
            program.sync()
            val screen = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup()
            val row = screen.get().awaitTimelineRow { it is MessageLiveLocationItem_ }
            row.performClick()

            val mapScreen = Robolectric.buildActivity(LiveLocationMapViewActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
            val map = mapScreen.get()
            var user: View? = null
            awaitMain {
                val list = map.findViewById<RecyclerView>(R.id.liveLocationBottomSheetRecyclerView)!!
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                list.layout(0, 0, 1080, 1920)
                user = list.findViewHolderForAdapterPosition(0)?.itemView
                user != null
            }
            assertEquals(1, map.findViewById<RecyclerView>(R.id.liveLocationBottomSheetRecyclerView)!!.adapter!!.itemCount)
            assertTrue(user!!.findViewById<View>(R.id.stopSharingButton)!!.isVisible)
            val before = program.serverEvents(roomId).size
            user!!.findViewById<View>(R.id.stopSharingButton)!!.performClick()
            assertEquals(false, program.awaitServerEvent(roomId, before, "m.beacon_info")["live"])
            mapScreen.pause().stop().destroy()
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
