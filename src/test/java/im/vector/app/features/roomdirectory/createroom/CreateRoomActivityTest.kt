package im.vector.app.features.roomdirectory.createroom

import android.app.Activity
import android.content.ComponentName
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room form, through the program's own graph: the navigator opens it, the room is made on the server and opened. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theNavigatorOpensTheFormAndTheMadeRoomOpens() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        program.graph.provideNavigator().openCreateRoom(home, "Garden")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ComponentName(program.app, CreateRoomActivity::class.java), intent.component)

        val activity = Robolectric.buildActivity(CreateRoomActivity::class.java, intent).setup().get()
        awaitMain { true }
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        awaitMain { activity.isFinishing }

        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }
}
