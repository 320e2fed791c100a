/*
 * Drives a live location share from the server to the map screen. The user's beacon info state
 * event is put on the server over HTTP, and a beacon that references it is sent into the room. The
 * program then opens the room from the launcher and taps the live location row. The map activity
 * is built from the intent that tap recorded. Its bottom sheet list is laid out by hand until its
 * first row exists. A tap on that row's stop button must then put a new beacon info event whose
 * live flag is false. The activities are destroyed in reverse order of opening, and the looper is
 * idled before the session closes.
 */
package im.vector.app.features.location.live.map

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.timeline.item.MessageLiveLocationItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.openRoom
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The user's running live share (started on the server by their earlier sign-in) shows as a live location row in the
 * room's timeline, opened from home in the program started from the launcher; the row opens the room's live map listing
 * the user, and their row stops the share.
 */
@RunWith(RobolectricTestRunner::class)
class LiveLocationMapViewActivityTest {

    @Test
    fun aLiveLocationRowOpensTheLiveMapWhoseOwnRowStopsTheShare() {
        ProgramSession().use { program ->
            val me = program.session
            val roomId = runBlocking { me.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
            // The state key is the user's own id and the request carries the session's access
            // token, so the server records the share as sent by that user.
            val share = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/rooms/$roomId/state/m.beacon_info/${me.myUserId}")
                    .header("Authorization", "Bearer ${me.sessionParams.credentials.accessToken}")
                    .put("""{"description":"Live location","live":true,"timeout":3600000,"m.ts":${System.currentTimeMillis()},"m.asset":{"type":"m.self"}}"""
                            .toRequestBody("application/json".toMediaType())).build()
            // The event id is cut out of the raw JSON reply by text search rather than parsed. The
            // beacon below must reference it through m.relates_to, so this request has to finish
            // first.
            val beaconInfoId = OkHttpClient().newCall(share).execute().use { it.body!!.string() }.substringAfter("\"event_id\":\"").substringBefore('"')
            program.sendMessageOnServer(me, roomId, "b1", """{"m.relates_to":{"rel_type":"m.reference","event_id":"$beaconInfoId"},""" +
                    """"m.location":{"uri":"geo:48.8584,2.2945"},"m.ts":${System.currentTimeMillis()}}""", "m.beacon")
            val home = program.startFromLauncher()
            val screen = home.get().openRoom("Lobby")
            screen.get().awaitTimelineRow { it is MessageLiveLocationItem_ }.performClick()

            // The click only records an intent on the shadow, so the map activity is built from
            // that intent by hand.
            val mapScreen = Robolectric.buildActivity(LiveLocationMapViewActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
            val map = mapScreen.get()
            var user: View? = null
            awaitMain {
                val list = map.findViewById<RecyclerView>(R.id.liveLocationBottomSheetRecyclerView)!!
                // Nothing lays the list out under Robolectric, so each pass measures it at 1080
                // wide and up to 1920 high and lays it out. Without this,
                // findViewHolderForAdapterPosition stays null and the wait never ends.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                list.layout(0, 0, 1080, 1920)
                user = list.findViewHolderForAdapterPosition(0)?.itemView
                user != null
            }
            assertEquals(1, map.findViewById<RecyclerView>(R.id.liveLocationBottomSheetRecyclerView)!!.adapter!!.itemCount)
            assertTrue(user!!.findViewById<View>(R.id.stopSharingButton)!!.isVisible)
            // The count taken here is handed to awaitServerEvent as its starting point, so the
            // earlier beacon info with live true is not the event it returns.
            val before = program.serverEvents(roomId).size
            user!!.findViewById<View>(R.id.stopSharingButton)!!.performClick()
            assertEquals(false, program.awaitServerEvent(roomId, before, "m.beacon_info")["live"])
            mapScreen.pause().stop().destroy()
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
            // Idling the main looper for a second lets work posted during destroy run before use
            // closes the session.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
