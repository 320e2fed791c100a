/*
 * Starts the app from its launcher with alice and bob in one room, opens that room and drives the
 * composer's completions through the fragment's view models. pick() sets the composer text, polls
 * until the offered list matches exactly, invokes the chosen row's click handler and polls for the
 * filled text. Screens are destroyed in reverse order of opening.
 */
package com.fenlavel.features.room.conversation

import android.os.Looper
import android.widget.EditText
import app.composer.CompletableUIItem
import com.fenlavel.ui.compose.components.CompletableItemRowClick
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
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
import java.time.Duration

/** The composer's completions in a room opened from home after the launcher: "@", ":" and "/" each offer theirs, and a pick fills the composer. */
@RunWith(RobolectricTestRunner::class)
class ComposerCompletionsTest {
    private val program = ProgramSession()
    /**
     * Every activity controller started, so tearDown can destroy each one.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Destroys the room screen before home; idling afterwards lets posted teardown work run
        // before the session closes.
        screens.asReversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aMemberAnEmojiAndACommandAreOfferedAndPicked() {
        val bob = program.otherAccount("bob")
        val lobby = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf("@bob:localhost"))) }
        // bob joins before the room opens, so he is a member that "@b" can match.
        runBlocking { bob.roomService().joinRoom(lobby) }
        val room = program.startFromLauncher().also { screens += it }.get().openRoom("Lobby").also { screens += it }.get()
        val fragment = room.supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single()
        // Searched afresh on each call, because the view tree can change; null until an EditText
        // exists.
        val composer = { room.window.decorView.all().firstOrNull { it is EditText } as EditText? }
        awaitMain { composer() != null }
        // Types [text], waits for the completions offered, picks the one [named] as its row's click does (the list's frames do not run here).
        fun pick(text: String, offered: List<String>, named: String, filled: String) {
            // The cursor goes to the end so the token before it is what gets completed.
            composer()!!.apply { setText(text); setSelection(text.length) }
            var items = emptyList<CompletableUIItem>()
            // The assignment inside the condition keeps the last list seen, so the pick uses the
            // very items that were compared.
            awaitMain { items = fragment.completableViewModel.completables.value; items.map { it.completableField } == offered }
            // Builds the row's click handler around the view model's insert function and the
            // chosen item, then invokes it.
            CompletableItemRowClick(fragment.beeperMessageComposerViewModel::insertCompletable, items.first { it.completableField == named })()
            awaitMain { composer()!!.text.toString() == filled }
        }
        // Bob's join comes with the program's own sync.
        pick("Hi @b", listOf("bob"), "bob", "Hi bob ")
        // Two emoji match ":thumbs" and the second is picked, so choice is by name; the result
        // shows that an emoji adds no trailing space, unlike the member pick.
        pick("Great :thumbs", listOf("👍", "👎"), "👎", "Great 👎")
        pick("/inv", listOf("/invite"), "/invite", "/invite ")
    }
}
