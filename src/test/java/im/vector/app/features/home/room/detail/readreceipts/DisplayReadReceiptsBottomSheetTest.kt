package im.vector.app.features.home.room.detail.readreceipts

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.home.room.detail.RoomDetailSharedAction
import im.vector.app.features.home.room.detail.RoomDetailSharedActionViewModel
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetTest
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class DisplayReadReceiptsBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    @Test
    fun theReadersAreListedLatestFirstAndAChosenOneIsOpenedByTheRoomScreen() {
        val dateFormatter = object : DateFormatter {
            override fun format(ts: Long?, dateFormatKind: DateFormatKind) = "at $ts"
        }
        val controller = DisplayReadReceiptsController(dateFormatter, testSession("@me:example.org"), TestGraph(app, signedIn(null)).avatarRenderer)
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, DisplayReadReceiptsBottomSheet_GeneratedInjector {
                    override fun injectDisplayReadReceiptsBottomSheet(displayReadReceiptsBottomSheet: DisplayReadReceiptsBottomSheet) =
                            DisplayReadReceiptsBottomSheet_MembersInjector.injectEpoxyController(displayReadReceiptsBottomSheet, controller)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val opened = mutableListOf<RoomDetailSharedAction>()
        CoroutineScope(Dispatchers.Unconfined).launch {
            ViewModelProvider(activity)[RoomDetailSharedActionViewModel::class.java].stream().collect { opened += it }
        }

        val sheet = DisplayReadReceiptsBottomSheet.show(activity.supportFragmentManager, listOf(
                ReadReceiptData("@alice:example.org", null, "Alice", 1_000L),
                ReadReceiptData("@bob:example.org", null, "Bob", 2_000L)
        ))
        ShadowLooper.idleMainLooper()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val firstRow = list.getChildAt(0)
        assertEquals("Bob", firstRow.findViewById<TextView>(R.id.readReceiptName)!!.text.toString())
        assertEquals("at 2000", firstRow.findViewById<TextView>(R.id.readReceiptDate)!!.text.toString())
        list.getChildAt(1).performClick()

        assertEquals(listOf(RoomDetailSharedAction.OpenUserProfile("@alice:example.org")), opened)
    }
}
