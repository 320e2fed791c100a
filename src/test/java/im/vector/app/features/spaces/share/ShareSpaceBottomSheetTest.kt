package im.vector.app.features.spaces.share

import android.content.Intent
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.spaces.SpaceSettingsMenuBottomSheet
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing a space, opened from the space's menu ("Invite people") through the program's own graph. */
@RunWith(RobolectricTestRunner::class)
class ShareSpaceBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theSpaceIsSharedByItsLinkThroughTheUsersServer() {
        val garden = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space")) }
        program.sync()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup().get()
        val menu = SpaceSettingsMenuBottomSheet.show(activity.supportFragmentManager, garden)
        awaitMain { menu.view != null && list(menu.requireView()).childCount > 1 }
        list(menu.requireView()).getChildAt(0).performClick()

        awaitMain { activity.supportFragmentManager.fragments.any { it is ShareSpaceBottomSheet && it.view != null } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ShareSpaceBottomSheet>().single()
        awaitMain { sheet.requireView().findViewById<TextView>(R.id.bottomSheetTitle)!!.text.toString() == "Invite people to Garden" }
        list(sheet.requireView()).getChildAt(0).performClick()

        val shared = IntentCompat.getParcelableExtra(shadowOf(activity).nextStartedActivity, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://matrix.to/#/$garden?via=localhost", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun list(view: android.view.View) = view.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }
}
