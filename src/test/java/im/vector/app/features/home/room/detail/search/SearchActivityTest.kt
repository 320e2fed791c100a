/*
 * Sends two messages to a stored room through the session, waiting for each to reach the server.
 * It then opens the search screen for the room and submits an upper-case query. Results are read
 * from the fragment's rows as sender name and content pairs. Only the lunch message must match,
 * and a tap on it must start the room screen.
 */
package im.vector.app.features.home.room.detail.search

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.rows
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room search through the program's own graph, against the chat server stand-in: it finds a sent message. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aSentMessageIsFoundByAWordOfItInAnyCaseAndOpensTheRoom() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        listOf("Lunch at noon?", "Dinner later").forEach { body ->
            val before = program.serverEvents(roomId).size
            program.session.getRoom(roomId)!!.sendService().sendEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to body))
            program.awaitServerEvent(roomId, before, "m.room.message")
        }
        val activity = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.newIntent(program.app, SearchArgs(roomId))).setup().get()
        // single() requires the search activity to hold exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single()

        // The second argument submits the query rather than only setting its text.
        fragment.requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("LUNCH", true)
        // Each row becomes its member name and content; a missing view would read as the string
        // null.
        val shown = { fragment.rows().map { row -> listOf(R.id.searchResultMemberName, R.id.searchResultContent).map { row.findViewById<TextView>(it)?.text.toString() } } }
        awaitMain { shown().isNotEmpty() }
        // Exactly one result: the message sent by alice, the session's user.
        assertEquals(listOf(listOf("alice", "Lunch at noon?")), shown())

        fragment.rows()[0].performClick()
        // The row's tap starts the room screen.
        assertEquals(RoomDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
