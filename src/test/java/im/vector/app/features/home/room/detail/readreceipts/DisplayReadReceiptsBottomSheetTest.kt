/*
 * Opens the room screen directly for a stored room, collects every shared action from the room
 * screen's view model, and shows the read receipts sheet with two readers. After laying out the
 * sheet's list by hand, it checks that Bob, whose receipt is later, is listed first with a date.
 * It then checks that tapping the second row, Alice, emits exactly one OpenUserProfile action. It
 * also checks that this tap starts the member profile activity with her user id in its Mavericks
 * arguments.
 */
package im.vector.app.features.home.room.detail.readreceipts

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.RoomDetailSharedAction
import im.vector.app.features.home.room.detail.RoomDetailSharedActionViewModel
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.storedRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import android.content.ComponentName
import com.airbnb.mvrx.Mavericks
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The read receipts sheet over the room screen, through the program's own graph. */
@RunWith(RobolectricTestRunner::class)
class DisplayReadReceiptsBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theReadersAreListedLatestFirstAndAChosenOneIsOpenedByTheRoomScreen() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
                RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup().get()
        val opened = mutableListOf<RoomDetailSharedAction>()
        // Unconfined starts the collection without waiting for a dispatcher; the assertion after
        // the click reads opened without waiting.
        CoroutineScope(Dispatchers.Unconfined).launch {
            // The provider is keyed on the activity, so this is the room screen's own view model.
            ViewModelProvider(activity)[RoomDetailSharedActionViewModel::class.java].stream().collect { opened += it }
        }

        // Alice's receipt is at 1000 and Bob's at 2000, so latest first puts Bob in row 0 and
        // Alice in row 1.
        val sheet = DisplayReadReceiptsBottomSheet.show(activity.supportFragmentManager, listOf(
                ReadReceiptData("@alice:localhost", null, "Alice", 1_000L),
                ReadReceiptData("@bob:localhost", null, "Bob", 2_000L)
        ))
        // The sheet's view exists only once the fragment transaction has run.
        awaitMain { sheet.view != null }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            // A spec of 0 is unspecified with no size, so the list measures freely; the layout
            // then gives it 1000 by 2000, so its rows are created as children.
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val firstRow = list.getChildAt(0)
        assertEquals("Bob", firstRow.findViewById<TextView>(R.id.readReceiptName)!!.text.toString())
        assertTrue(firstRow.findViewById<TextView>(R.id.readReceiptDate)!!.text.isNotEmpty())
        list.getChildAt(1).performClick()

        // The tap must emit exactly one action, carrying Alice's id.
        assertEquals(listOf(RoomDetailSharedAction.OpenUserProfile("@alice:localhost")), opened)
        // The profile activity is started only after the action reaches the room screen, so the
        // test waits for it.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomMemberProfileActivity::class.java), profile.component)
        assertEquals("@alice:localhost", profile.getParcelableExtra(Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java)!!.userId)
    }
}
