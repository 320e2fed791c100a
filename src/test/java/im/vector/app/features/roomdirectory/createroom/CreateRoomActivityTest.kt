/*
 * Reaches CreateRoomActivity the way the program does and checks what the server ends up holding.
 * One test opens the form through the navigator, submits it, follows the room screen it starts,
 * then sends a message and waits for it on the server and in the timeline. The other goes from
 * home's filter to the footer's create action, picks an avatar from the gallery and checks that
 * the new room's avatar event reached the server. Every screen a test started is torn down and the
 * main looper idled before the session closes.
 */
package im.vector.app.features.roomdirectory.createroom

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.filtered.FilteredRoomsActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.pickFromGallery
import im.vector.app.test.startedScreen
import im.vector.app.test.startFromLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The room form, through the program's own start: from home the navigator opens it, the room is made on the server and
 * opens once the program's sync has brought it, and a message typed there at once reaches the server and shows.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRoomActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theNavigatorOpensTheFormAndTheMadeRoomOpensAndTakesAMessage() {
        val home = program.startFromLauncher().get()
        try {
            program.graph.provideNavigator().openCreateRoom(home, "Garden")
            // Robolectric records activities started from home instead of launching them, so this
            // returns the navigator's intent, which the test builds itself below.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(ComponentName(program.app, CreateRoomActivity::class.java), intent.component)

            val activity = Robolectric.buildActivity(CreateRoomActivity::class.java, intent).setup().get()
            awaitMain { true }
            val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
            // Measuring and laying out at 1000 by 4000 px makes the RecyclerView attach its rows;
            // without a layout, childCount stays zero.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
            // Submitting makes the room and then finishes the form, so the room screen's intent
            // can be read once the form is finishing.
            awaitMain { activity.isFinishing }
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)

            // The new room's id is only learned from the TimelineArgs parcelable in the started
            // intent.
            val roomId = opened.getParcelableExtra<TimelineArgs>(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS)!!.roomId
            val room = Robolectric.buildActivity(RoomDetailActivity::class.java, opened).setup().get()
            // The text field appears only once the room screen has loaded, so the wait keeps the
            // next line from failing on null.
            awaitMain { room.window.decorView.find(EditText::class.java) != null }
            room.window.decorView.find(EditText::class.java)!!.setText("Hello garden")
            room.clickNode { "Send" in it.descriptions() }
            // Searched from the new room's first server event; the content must be exactly the
            // text type and the typed body.
            assertEquals(mapOf("msgtype" to "m.text", "body" to "Hello garden"), program.awaitServerEvent(roomId, 0, "m.room.message"))
            // Beyond reaching the server, the message must also be shown as a MessageTextItem_ row
            // in the room's timeline.
            room.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == "Hello garden" }
            room.finish()
        } finally {
            // Runs even when an assertion fails: home is finished and queued main-thread work is
            // run before tearDown closes the session.
            home.finish()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /** Home's filter, its footer's room form (from the launcher), an avatar picked from the gallery: the room made holds it. */
    @Test
    fun aRoomMadeWithAnAvatarPickedOnTheFormHoldsIt() {
        val home = program.startFromLauncher()
        home.get().clickNode { "Filter chats" in it.descriptions() }
        val filtered = home.get().startedScreen(FilteredRoomsActivity::class.java)
        filtered.get().findViewById<SearchView>(R.id.filteredRoomsSearchView)!!.setQuery("Garden", false)
        // The click inside the condition both waits for and taps the footer; performClick only
        // returns true once a click listener has run.
        awaitMain { filtered.get().findViewById<View>(R.id.roomFilterFooterCreateRoom)?.performClick() == true }
        val form = filtered.get().startedScreen(CreateRoomActivity::class.java)
        // Measures and lays out again on each call, since the form's rows change after each action
        // and a pick.
        fun rows() = form.get().findViewById<RecyclerView>(R.id.genericRecyclerView)!!.run {
            measure(0, 0)
            layout(0, 0, 1000, 4000)
            (0 until childCount).map { getChildAt(it) }
        }
        awaitMain { rows().isNotEmpty() }
        rows().first { it.findViewById<View>(R.id.itemEditableAvatarImage) != null }.performClick()
        // A three-byte file in the cache directory is handed to the form as the gallery pick.
        form.get().pickFromGallery(File(program.app.cacheDir, "garden.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        rows().firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        awaitMain { form.get().isFinishing }

        val roomId = shadowOf(form.get()).nextStartedActivity.getParcelableExtra<TimelineArgs>(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS)!!.roomId
        // The avatar event's url must be a content URI on localhost, so the picked file was
        // uploaded before the room's avatar was set.
        assertTrue((program.awaitServerEvent(roomId, 0, "m.room.avatar")["url"] as String).startsWith("mxc://localhost/"))
        // Screens are destroyed in reverse of the order they were started, then the looper runs
        // for a second.
        form.pause().stop().destroy()
        filtered.pause().stop().destroy()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
