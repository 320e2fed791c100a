package im.vector.app.features.home.room.detail.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.widgets.WidgetActivity
import im.vector.app.features.widgets.WidgetArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.storeState
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room screen's toolbar opens the sheet of the room's widgets; the one chosen there opens on its page. */
@RunWith(RobolectricTestRunner::class)
class RoomWidgetsBottomSheetTest {

    @Test
    fun theWidgetsItemListsTheRoomsWidgetsAndOpensTheOneChosen() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
            runBlocking {
                program.session.getRoom(roomId)!!.stateService().sendStateEvent("im.vector.modular.widgets", "notes",
                        mapOf("type" to "m.etherpad", "name" to "Notes", "url" to "https://pad.example/p/minutes"))
            }
            program.storeState(roomId, "Lobby")
            val screen = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup()
            awaitMain { screen.get().window.decorView.composeRoot() != null }
            screen.get().clickNode { node -> node.children.any { "Widgets" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

            lateinit var sheet: RoomWidgetsBottomSheet
            awaitMain { screen.get().supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single().childFragmentManager.fragments.filterIsInstance<RoomWidgetsBottomSheet>().firstOrNull()?.also { sheet = it } != null }
            lateinit var row: TextView
            awaitMain { sheet.view?.let { view -> view.measure(0, 0); view.layout(0, 0, 1080, 1920); view.all() }?.filterIsInstance<TextView>()?.firstOrNull { it.text == "Notes" }?.also { row = it } != null }
            (row.parent as View).performClick()

            val widget = shadowOf(screen.get()).nextStartedActivity
            assertEquals(WidgetActivity::class.java.name, widget.component?.className)
            assertEquals("notes", widget.extras!!.getParcelable<WidgetArgs>(com.airbnb.mvrx.Mavericks.KEY_ARG)!!.widgetId)
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
