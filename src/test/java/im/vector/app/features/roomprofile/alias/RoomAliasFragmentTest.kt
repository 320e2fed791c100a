/*
 * Exercises the room's Addresses page. Each test creates a room with a local alias, then opens the
 * page through the launcher, home's row and the profile. It edits addresses through the page's
 * form rows and the per-address bottom sheet, checking both the helper texts the list shows and
 * the `m.room.canonical_alias` events the server receives. Controllers are kept in fields and torn
 * down in reverse order before the session closes. The `rows` helper lays out the settings list so
 * its children can be read directly.
 */
package im.vector.app.features.roomprofile.alias

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.openPage
import im.vector.app.test.openRoomProfile
import im.vector.app.test.rows
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The room's addresses page and its sheet as its user opens them (the program from its launcher, home's row of the room
 * its sync brought, Settings, the profile's "Addresses"); the changes reach the chat server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoomAliasFragmentTest {
    private val program = ProgramSession()
    /**
     * Nullable because each test sets these itself; `tearDown` skips them through `?.` when a test
     * fails before the launcher started.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var profile: ActivityController<RoomProfileActivity>? = null

    @After
    fun tearDown() {
        // The profile is closed before home, the reverse of the order they were opened in.
        profile?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // Idling one simulated second runs work posted while the activities are destroyed, before
        // `program.close()` below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun anAddressIsPublishedOnceValidAndTheSheetsChoiceChangesTheMainAddress() {
        // The room starts with "#lobby:localhost" as its address. The next call rewrites the
        // canonical alias state to add "#hall:localhost", so the page opens with a main address
        // and one more published address.
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", roomAliasName = "lobby")) }
        program.askServer(program.session, "PUT", "rooms/$roomId/state/m.room.canonical_alias",
                """{"alias":"#lobby:localhost","alt_aliases":["#hall:localhost"]}""")
        home = program.startFromLauncher()
        profile = home!!.get().openRoomProfile("Lobby")
        val fragment = profile!!.get().openPage("Addresses", RoomAliasFragment::class.java)
        // Only the first two helper texts are the published list; `take(2)` ignores the local
        // address section that follows.
        awaitMain { rows(fragment).mapNotNull { it.text(R.id.settings_helper_text) }.take(2) == listOf("#lobby:localhost (main address)", "#hall:localhost") }

        // The event count is taken first, so the invalid attempt can be shown to add nothing and
        // the awaits below look only at newer events.
        val before = program.serverEvents(roomId).size
        // "#foyer" has no server part, so the form rejects it with its invalid-address error.
        rows(fragment).firstNotNullOf { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }.setText("#foyer")
        rows(fragment).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        // The user corrects the address once the field says it is not valid.
        awaitMain { rows(fragment).firstNotNullOf { it.findViewById<TextInputLayout>(R.id.formTextInputTextInputLayout) }.error == fragment.getString(R.string.room_alias_error_invalid) }
        // An unchanged count shows the rejected address sent no state event.
        assertEquals(before, program.serverEvents(roomId).size)
        rows(fragment).firstNotNullOf { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }.setText("#foyer:localhost")
        rows(fragment).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        // The new event keeps the main alias and appends "#foyer:localhost" after
        // "#hall:localhost" in `alt_aliases`.
        assertEquals(mapOf("alias" to "#lobby:localhost", "alt_aliases" to listOf("#hall:localhost", "#foyer:localhost")),
                program.awaitServerEvent(roomId, before, "m.room.canonical_alias"))
        awaitMain { "#foyer:localhost" in rows(fragment).mapNotNull { it.text(R.id.settings_helper_text) } }

        // The second row is the one whose sheet offers to stop using the address as the main
        // address.
        rows(fragment)[1].performClick()
        awaitMain { fragment.childFragmentManager.findFragmentByTag("ROOM_ALIAS_ACTIONS")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("ROOM_ALIAS_ACTIONS") as RoomAliasBottomSheet
        val actions = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.let { list ->
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        actions.first { it.text(R.id.actionTitle) == "Stop using this as the main address" }.performClick()
        // The event now has no `alias` key; the former main address moves to the front of
        // `alt_aliases`. Starting at `before + 1` skips the event from the first change.
        assertEquals(mapOf("alt_aliases" to listOf("#lobby:localhost", "#hall:localhost", "#foyer:localhost")),
                program.awaitServerEvent(roomId, before + 1, "m.room.canonical_alias"))
    }

    @Test
    fun aLocalAddressIsListedAddedAndDeleted() {
        // Only the creation alias exists, so it shows both as the main published address and as
        // the room's one local address.
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", roomAliasName = "lobby")) }
        home = program.startFromLauncher()
        profile = home!!.get().openRoomProfile("Lobby")
        val fragment = profile!!.get().openPage("Addresses", RoomAliasFragment::class.java)
        fun texts() = rows(fragment).mapNotNull { it.text(R.id.settings_helper_text) }
        awaitMain { texts() == listOf("#lobby:localhost (main address)", "#lobby:localhost") }

        // Index 1 is the second form, the local address one. Only the local part "foyer" is typed,
        // and the list then shows it as "#foyer:localhost".
        rows(fragment).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }[1].setText("foyer")
        rows(fragment).mapNotNull { it.findViewById<View>(R.id.formSubmitButton) }[1].performClick()
        awaitMain { texts() == listOf("#lobby:localhost (main address)", "#foyer:localhost", "#lobby:localhost") }

        rows(fragment).first { it.text(R.id.settings_helper_text) == "#foyer:localhost" }.performClick()
        awaitMain { fragment.childFragmentManager.findFragmentByTag("ROOM_ALIAS_ACTIONS")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("ROOM_ALIAS_ACTIONS") as RoomAliasBottomSheet
        // The sheet's actions are bound after its view exists, so this waits until "Delete" is
        // among them.
        awaitMain { sheet.rows(R.id.bottomSheetRecyclerView).any { it.text(R.id.actionTitle) == "Delete" } }
        sheet.rows(R.id.bottomSheetRecyclerView).first { it.text(R.id.actionTitle) == "Delete" }.performClick()
        // Delete asks first: the address stays until the prompt's Delete.
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete the address #foyer:localhost?", prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("#lobby:localhost (main address)", "#foyer:localhost", "#lobby:localhost"), texts())
        // Only this positive button sends the deletion; the list then drops "#foyer:localhost".
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { texts() == listOf("#lobby:localhost (main address)", "#lobby:localhost") }
    }

    private fun rows(fragment: RoomAliasFragment): List<View> {
        // The page's list is forced through measure and a 1000 by 4000 pixel layout so its
        // children exist without a window; rows past that height are not returned.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Yields null when the row lacks that id, which is what lets callers filter rows with
     * `mapNotNull`.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
