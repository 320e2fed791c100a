package im.vector.app.features.poll.create

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Starting a poll through the program's own graph; the poll reaches the chat server stand-in. No screen of the first
 * commit starts the poll screen (the composer's attachment panel has no poll entry): it opens by its intent, on a room
 * that the program started from the launcher got by its own sync.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePollActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aClosedPollWithItsQuestionAndFilledOptionsIsStartedInTheRoom() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        val home = program.startFromLauncher()
        awaitMain { program.activeSession.getRoom(roomId) != null }
        val activity = Robolectric.buildActivity(CreatePollActivity::class.java, CreatePollActivity.getIntent(program.app, CreatePollArgs(roomId))).setup().get()
        ShadowLooper.idleMainLooper()

        // A question and one option are not enough: the poll can't be created yet.
        fields(activity)[0].setText("Where do we eat?")
        fields(activity)[1].setText(" Pizza ")
        ShadowLooper.idleMainLooper()
        assertFalse(createButton(activity).isEnabled)

        rows(activity).mapNotNull { it.findViewById<View>(R.id.formSubmitButton) }.first { it.isEnabled }.performClick()
        awaitMain { fields(activity).size > 3 }
        fields(activity)[3].setText("Sushi")
        rows(activity).firstNotNullOf { it.findViewById<RadioButton>(R.id.closedPollTypeRadioButton) }.performClick()
        awaitMain { createButton(activity).isEnabled }
        val before = program.serverEvents(roomId).size
        createButton(activity).performClick()
        awaitMain { activity.isFinishing }

        // The blank option is left out and the texts are trimmed; the room sends it off the main thread.
        val start = program.awaitServerEvent(roomId, before, POLL)[POLL] as Map<*, *>
        assertEquals("org.matrix.msc3381.poll.undisclosed", start["kind"])
        assertEquals(mapOf(TEXT to "Where do we eat?"), start["question"])
        assertEquals(listOf("Pizza", "Sushi"), (start["answers"] as List<*>).map { (it as Map<*, *>)[TEXT] })
        home.pause().stop().destroy()
    }

    private fun rows(activity: CreatePollActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun fields(activity: CreatePollActivity): List<EditText> =
            rows(activity).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) ?: it.findViewById(R.id.formTextInputWithDeleteTextInputEditText) }

    private fun createButton(activity: CreatePollActivity): View = rows(activity).last().findViewById<View>(R.id.formSubmitButton)!!

    private companion object {
        const val POLL = "org.matrix.msc3381.poll.start"
        const val TEXT = "org.matrix.msc1767.text"
    }
}
