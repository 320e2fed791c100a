package im.vector.app.features.widgets

import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionBottomSheet
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.WidgetTileTimelineItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.find
import im.vector.app.test.storeState
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import app.widget.WebViewWidgetBridge
import com.squareup.moshi.Moshi
import java.time.Duration

/** A room's widget, put in the room's state through the SDK, opened from its row in the room's timeline on the program's graph, once allowed on its permission sheet. */
@RunWith(RobolectricTestRunner::class)
class WidgetActivityTest {

    @Test
    fun aWidgetsRowInTheRoomsTimelineOpensTheWidgetsPageOnItsFilledUrl() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
            runBlocking {
                program.session.getRoom(roomId)!!.stateService().sendStateEvent("im.vector.modular.widgets", "notes", mapOf("type" to "m.etherpad",
                        "name" to "Notes", "url" to "https://pad.example/p/\$padName?user=\$matrix_user_id&room=\$matrix_room_id", "data" to mapOf("padName" to "minutes")))
            }
            program.storeState(roomId, "Lobby")
            program.session.syncService().start()
            val screen = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup()
            val row = screen.get().awaitTimelineRow { it is WidgetTileTimelineItem_ }
            row.performClick()

            val widget = Robolectric.buildActivity(WidgetActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().get()
            val webView = widget.window.decorView.find(WebView::class.java)!!
            // not allowed yet: the permission sheet asks before the page loads
            lateinit var sheet: RoomWidgetPermissionBottomSheet
            awaitMain { widget.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<RoomWidgetPermissionBottomSheet>().firstOrNull()?.also { sheet = it } != null }
            assertNull(shadowOf(webView).lastLoadedUrl)
            sheet.requireView().all().filterIsInstance<Button>().single { it.text == "Allow" }.performClick()
            awaitMain { shadowOf(webView).lastLoadedUrl != null }
            val user = URLEncoder.encode(program.session.myUserId, "UTF-8")
            assertEquals("https://pad.example/p/minutes?user=$user&room=${URLEncoder.encode(roomId, "UTF-8")}", shadowOf(webView).lastLoadedUrl)
            assertEquals("Notes", widget.title)
            // the choice is kept in the account data, by the widget's state event
            val eventId = program.session.getRoom(roomId)!!.stateService().getStateEvents(setOf("im.vector.modular.widgets")).single().eventId!!
            awaitMain { program.session.accountDataService().getUserAccountDataEvents(setOf("im.vector.setting.allowed_widgets")).singleOrNull()?.content?.get("widgets") == mapOf(eventId to true) }
            program.session.syncService().stop()
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun aWidgetsPageGetsItsAnswersThroughTheBridge() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"), mapOf("@bob:localhost" to ("join" to "Bob")))
            val widget = Robolectric.buildActivity(WidgetActivity::class.java, WidgetActivity.newIntent(program.app, WidgetArgs(roomId, "notes"))).setup()
            val webView = widget.get().window.decorView.find(WebView::class.java)!!

            // the page's script posts its request to the app's interface, and gets the answer as a message event
            (shadowOf(webView).getJavascriptInterface("Android") as WebViewWidgetBridge)
                    .onWidgetMessage("""{"api":"fromWidget","action":"get_membership_count","requestId":7,"room_id":"$roomId"}""")
            awaitMain { shadowOf(webView).lastEvaluatedJavascript != null }
            val script = shadowOf(webView).lastEvaluatedJavascript
            val message = Moshi.Builder().build().adapter(Map::class.java).fromJson(script.removePrefix("window.postMessage(").removeSuffix(", '*');"))!!
            assertEquals(7.0, message["requestId"])
            assertEquals(mapOf("count" to 2.0), message["response"])
            widget.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
