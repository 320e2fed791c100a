/*
 * Types three space slash commands into a room's composer and checks their effect on the server's
 * state events. bob makes a public space and sets power levels in it with a raw server request,
 * alice makes a lobby, then the app starts from the launcher and opens the lobby. Each command is
 * sent only after the composer has emptied from the previous send, and each check polls until the
 * server's state matches.
 */
package com.fenlavel.features.room.conversation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The composer's space commands, typed in a room opened from home after the launcher: each reaches the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpaceSlashCommandsTest {
    private val program = ProgramSession()
    /**
     * Every activity controller started, destroyed in reverse order in tearDown.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun createSpaceThenJoinSpaceAndAddToSpaceReachTheServer() {
        // Bob's public space, where he lets alice put rooms; alice's lobby.
        val bob = program.otherAccount("bob")
        val hiking = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Hiking", preset = CreateRoomPreset.PRESET_PUBLIC_CHAT, roomType = "m.space")) }
        // Replaces the space's power levels with these users only; alice's 50 meets the default
        // state level of 50 that m.space.child needs when state_default is absent.
        program.askServer(bob, "PUT", "rooms/$hiking/state/m.room.power_levels", """{"users":{"$BOB":100,"$ALICE":50}}""")
        val lobby = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }

        val room = program.startFromLauncher().also { screens += it }.get().openRoom("Lobby").also { screens += it }.get()
        val composer = { composer(room.window.decorView) }
        awaitMain { composer() != null }
        fun send(text: String) {
            // An empty composer shows the previous send was taken, so commands never pile up in
            // the field.
            awaitMain { composer()!!.text.isEmpty() }
            composer()!!.setText(text)
            // The send button is found by its content description.
            room.clickNode { "Send" in it.descriptions() }
        }
        // State keys of a space's child events, which are the room ids it contains.
        fun children(spaceId: String) = program.serverEvents(spaceId).filter { it["type"] == "m.space.child" }.map { it["state_key"] }

        send("/createspace Trips")
        var trips: String? = null
        // Trips is known only once it shows in the session's summaries; the lobby as its only
        // child shows the command also added the room it was typed in.
        awaitMain {
            trips = program.activeSession.roomService().getRoomSummaries(roomSummaryQueryParams()).firstOrNull { it.name == "Trips" }?.roomId
            trips != null && children(trips!!) == listOf(lobby)
        }
        // The create event's content type marks Trips as a space.
        assertEquals("m.space", (program.serverEvents(trips!!).first { it["type"] == "m.room.create" }["content"] as Map<*, *>)["type"])

        send("/joinspace $hiking")
        // Waits until the session sees hiking as a space before adding the lobby to it.
        awaitMain { program.activeSession.roomService().getRoom(hiking)?.asSpace() != null }
        send("/addtospace $hiking")
        awaitMain { children(hiking) == listOf(lobby) }
    }

    /**
     * Depth-first search for the first EditText in the view tree; null when there is none.
     */
    private fun composer(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composer(group.getChildAt(it)) } }

    private companion object {
        /**
         * Matrix user ids written into the power-levels content.
         */
        const val ALICE = "@alice:localhost"
        const val BOB = "@bob:localhost"
    }
}
