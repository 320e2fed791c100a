/*
 * Checks that a space's settings show its stored name and topic and that saving an edited topic
 * sends only a topic event. A space with a name and topic is created, the program starts, and the
 * test waits until sync has stored the name. A SpaceManageActivity is built, and a
 * SpaceSettingsFragment, given the same intent extras as its arguments, replaces its content. The
 * topic field is changed and the enabled submit button pressed; the server then must hold one
 * m.room.topic event after the recorded count, and nothing else. rows() and fields() read the
 * settings list.
 */
package im.vector.app.features.spaces.manage

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A space's settings through the program's own graph, in the space's manage screen whose arguments it takes (nothing in
 * the tree opens it there yet): its name and topic as the sync stored them, a changed topic sent to the chat server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceSettingsFragmentTest {
    /**
     * Fresh for each test instance; tearDown closes it.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theSpaceNameAndTopicAreShownAndAChangedTopicIsSentOnSave() {
        val garden = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden", topic = "Say hi", roomType = "m.space")) }
        // The program started from its launcher syncs by itself: the space's state reaches its store.
        program.startFromLauncher()
        // The display name shows that sync has stored the space's state before the screen reads
        // it.
        awaitMain { program.activeSession.roomService().getRoomSummary(garden)?.displayName == "Garden" }
        // Server event count before any edit; later checks look only at events past it.
        val since = program.serverEvents(garden).size
        val intent = SpaceManageActivity.newIntent(program.app, garden, ManageType.ManageRooms)
        val activity = Robolectric.buildActivity(SpaceManageActivity::class.java, intent).setup().get()
        // The fragment takes the same extras the activity was given as its arguments.
        val fragment = SpaceSettingsFragment().apply { arguments = intent.extras }
        // commitNow puts the fragment in place before the next line runs.
        activity.supportFragmentManager.commitNow { replace(R.id.simpleFragmentContainer, fragment) }

        // Two fields: the name, then the topic.
        awaitMain { fields(fragment).size == 2 }
        assertEquals(listOf("Garden", "Say hi"), fields(fragment).map { it.text.toString() })
        fields(fragment).last().setText("Say hello")
        // Waits until the submit button is enabled after the edit, so the click below is not
        // ignored.
        awaitMain { rows(fragment).firstNotNullOfOrNull { it.findViewById<Button>(R.id.formSubmitButton) }?.isEnabled == true }
        rows(fragment).firstNotNullOf { it.findViewById<Button>(R.id.formSubmitButton) }.performClick()

        assertEquals(mapOf("topic" to "Say hello"), program.awaitServerEvent(garden, since, "m.room.topic"))
        // The name is unchanged, so only the topic event follows the recorded count.
        assertEquals(listOf("m.room.topic"), program.serverEvents(garden).drop(since).map { it["type"] })
    }

    /**
     * A 6000-pixel-high layout so that rows down to the submit button are bound.
     */
    private fun rows(fragment: SpaceSettingsFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Keeps only rows that hold a text field, in list order.
     */
    private fun fields(fragment: SpaceSettingsFragment) = rows(fragment).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }
}
