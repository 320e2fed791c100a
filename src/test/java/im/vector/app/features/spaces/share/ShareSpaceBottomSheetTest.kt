/*
 * Checks that sharing a space produces a matrix.to link that names the user's server. The test
 * creates a space, starts the app from its launcher and opens that space's menu on home. It then
 * clicks the menu's first row and waits for the share sheet to appear in the same fragment manager
 * as the menu, with its view created. Clicking the sheet's first row starts a share, and the test
 * reads the link from the started intent.
 */
package im.vector.app.features.spaces.share

import android.content.Intent
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.spaces.SpaceSettingsMenuBottomSheetTest
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing a space, opened from the space's menu ("Invite people"; the "…" of its row on home) through the program's own graph. */
@RunWith(RobolectricTestRunner::class)
class ShareSpaceBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theSpaceIsSharedByItsLinkThroughTheUsersServer() {
        // The space has no invites, so only the signed-in user's server can appear in the link.
        val garden = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space")) }
        // The program started from its launcher syncs by itself; the space's "…" on home opens its menu.
        val activity = program.startFromLauncher().get()
        val menu = SpaceSettingsMenuBottomSheetTest.openMenu(activity, "Garden")
        // The share sheet is looked for in the menu's parent fragment manager, so this reference
        // is kept before the click.
        val sheets = menu.parentFragmentManager
        list(menu.requireView()).getChildAt(0).performClick()

        // A sheet can be added before its view exists, so the wait covers both.
        awaitMain { sheets.fragments.any { it is ShareSpaceBottomSheet && it.view != null } }
        val sheet = sheets.fragments.filterIsInstance<ShareSpaceBottomSheet>().single()
        awaitMain { sheet.requireView().findViewById<TextView>(R.id.bottomSheetTitle)!!.text.toString() == "Invite people to Garden" }
        list(sheet.requireView()).getChildAt(0).performClick()

        // The started intent wraps the actual share intent in `EXTRA_INTENT`, as a chooser does,
        // so the text is read from that inner intent.
        val shared = IntentCompat.getParcelableExtra(shadowOf(activity).nextStartedActivity, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://matrix.to/#/$garden?via=localhost", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun list(view: android.view.View) = view.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }
}
