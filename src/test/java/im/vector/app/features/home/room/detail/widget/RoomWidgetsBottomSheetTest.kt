/*
 * Checks, under Robolectric against a local server, that the room screen's widgets item opens a
 * sheet listing the room's widgets, and that choosing one starts the widget screen for that
 * widget. Bob creates the room, alice joins, and bob puts a widget state event before the program
 * is started from the launcher. The test clicks through the toolbar, finds the sheet among the
 * timeline fragment's child fragments, and clicks the widget's row.
 */
package im.vector.app.features.home.room.detail.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.widgets.WidgetActivity
import im.vector.app.features.widgets.WidgetArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The room screen's toolbar opens the sheet of the room's widgets; the one chosen there opens on its page. Bob adds the
 * widget on the chat server stand-in; alice's program from the launcher syncs the room and home opens it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomWidgetsBottomSheetTest {

    @Test
    fun theWidgetsItemListsTheRoomsWidgetsAndOpensTheOneChosen() {
        // use closes the session when the block ends.
        ProgramSession().use { program ->
            val bob = program.otherAccount("bob")
            val roomId = runBlocking {
                bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                        .also { program.session.roomService().joinRoom(it) }
            }
            val widget = """{"type":"m.etherpad","name":"Notes","url":"https://pad.example/p/minutes"}"""
            // The widget is put as room state under the state key notes, which becomes the widget
            // id asserted at the end.
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/rooms/$roomId/state/im.vector.modular.widgets/notes")
                    .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}")
                    .put(widget.toRequestBody("application/json".toMediaType())).build()).execute().close()
            val home = program.startFromLauncher()
            val screen = home.get().openRoom("Lobby")
            // Waits until the screen's Compose content exists before clicking in it.
            awaitMain { screen.get().window.decorView.composeRoot() != null }
            // Clicks the node that has a child whose content description contains Widgets.
            screen.get().clickNode { node -> node.children.any { "Widgets" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

            lateinit var sheet: RoomWidgetsBottomSheet
            // The sheet is a child fragment of the single timeline fragment, not of the activity.
            awaitMain { screen.get().supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single().childFragmentManager.fragments.filterIsInstance<RoomWidgetsBottomSheet>().firstOrNull()?.also { sheet = it } != null }
            lateinit var row: TextView
            // The sheet's view is measured and laid out at 1080×1920 so its rows exist, and the
            // TextView showing Notes is kept.
            awaitMain { sheet.view?.let { view -> view.measure(0, 0); view.layout(0, 0, 1080, 1920); view.all() }?.filterIsInstance<TextView>()?.firstOrNull { it.text == "Notes" }?.also { row = it } != null }
            (row.parent as View).performClick()

            // The shadow records the start intent without launching the activity.
            val started = shadowOf(screen.get()).nextStartedActivity
            assertEquals(WidgetActivity::class.java.name, started.component?.className)
            assertEquals("notes", started.extras!!.getParcelable<WidgetArgs>(com.airbnb.mvrx.Mavericks.KEY_ARG)!!.widgetId)
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
