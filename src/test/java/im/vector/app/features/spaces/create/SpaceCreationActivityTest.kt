package im.vector.app.features.spaces.create

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.RoomAttachmentPanelTest
import im.vector.app.features.settings.rows
import im.vector.app.features.spaces.SpaceCreationActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.startFromLauncher
import im.vector.app.test.serverEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The space creation flow opened by the navigator, through the program's own graph: a public space named, with an
 * avatar from the gallery and two of its first rooms, is made on the chat server stand-in, and once the sync brings it, the home screen opens on it;
 * a private space for teammates invites the e-mail addresses filled in its last step.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceCreationActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aPublicSpaceIsMadeWithTwoRoomsAndTheHomeOpensOnIt() {
        // The program started from its launcher: its session syncs by itself, which brings the space once it is made.
        val home = program.startFromLauncher().get()
        program.graph.provideNavigator().openCreateSpace(home)
        activity = Robolectric.buildActivity(SpaceCreationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        awaitMain { rows().size == 2 }
        rows()[0].performClick()
        awaitMain { fields().size == 3 }
        fields()[0].setText("Garden")
        fields()[2].setText("garden")
        rows().first { it.findViewById<View>(R.id.itemEditableAvatarImage) != null }.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val picker = shadowOf(activity).nextStartedActivity
        Robolectric.setupContentProvider(RoomAttachmentPanelTest.DocumentsApp::class.java, "documents")
        File(program.app.cacheDir, "cat.png").writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/cat.png")))
        submit()
        awaitMain { rows().first().findViewById<TextView>(R.id.settings_section_title_text)?.text == "Rooms to start with" }
        fields()[0].setText("General")
        fields()[1].setText("Off-topic")
        submit()
        awaitFinish()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, HomeActivity::class.java), started.component)
        val spaceId = program.graph.spaceStateHandler.get().getCurrentSpaceId()!!
        val space = program.serverEvents(spaceId)
        assertEquals("m.space", space.single { it["type"] == "m.room.create" }.let { (it["content"] as Map<*, *>)["type"] })
        assertTrue((space.single { it["type"] == "m.room.avatar" }.let { (it["content"] as Map<*, *>)["url"] } as String).startsWith("mxc://"))
        assertEquals("#garden:localhost", space.single { it["type"] == "m.room.canonical_alias" }.let { (it["content"] as Map<*, *>)["alias"] })
        val rooms = space.filter { it["type"] == "m.space.child" }.map { it["state_key"] as String }
        assertEquals(listOf("General", "Off-topic"), rooms.map { room ->
            program.serverEvents(room).single { it["type"] == "m.room.name" }.let { (it["content"] as Map<*, *>)["name"] }
        })
    }

    @Test
    fun aPrivateSpaceForTeammatesInvitesTheAddressesFilledAndNotAnEmptiedField() {
        val home = program.startFromLauncher().get()
        program.graph.provideNavigator().openCreateSpace(home)
        activity = Robolectric.buildActivity(SpaceCreationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        awaitMain { rows().size == 2 }
        rows()[1].performClick()
        awaitMain { fields().size == 2 }
        fields()[0].setText("Team")
        submit()
        awaitMain { rows().any { it.findViewById<TextView>(R.id.actionTitle)?.text?.startsWith("Me and teammates") == true } }
        rows().single { it.findViewById<TextView>(R.id.actionTitle)?.text?.startsWith("Me and teammates") == true }.performClick()
        awaitMain { rows().first().findViewById<TextView>(R.id.settings_section_title_text)?.text == "Rooms for your team" }
        submit()
        awaitMain { rows().first().findViewById<TextView>(R.id.settings_section_title_text)?.text == "Invite teammates by email" }
        listOf("ann@example.org", "cy@example.org", "bob@example.org").forEachIndexed { index, email ->
            awaitMain { fields().size == index + 1 }
            fields()[index].setText(email)
        }
        fields()[1].setText("")
        submit()
        awaitFinish()

        val spaceId = program.graph.spaceStateHandler.get().getCurrentSpaceId()!!
        val invites = program.serverEvents(spaceId).filter { it["type"] == "m.room.third_party_invite" }
        assertEquals(listOf("ann@example.org", "bob@example.org"), invites.map { (it["content"] as Map<*, *>)["display_name"] })
    }

    private lateinit var activity: SpaceCreationActivity

    private fun rows() = rows(activity.window.decorView)

    private fun fields() = rows().mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }

    private fun submit() = rows().firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()

    /**
     * Waits for the flow to end once the space is made. Until the sync has brought the space, the program polls for it with delays on the main
     * looper, whose clock moves only as the test lets time pass: it moves here as the wait goes on, as a user's does.
     */
    private fun awaitFinish() = awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.isFinishing }
}
