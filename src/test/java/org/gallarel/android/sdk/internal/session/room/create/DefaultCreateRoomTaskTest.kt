/*
 * Creates rooms through the program's session and checks what the server recorded and what the
 * account data shows. A direct chat's invite carries is_direct. The new room is also merged into
 * the user's m.direct map alongside the entry already synced. A second room asking for an alias
 * that is already taken fails with 400 and M_ROOM_IN_USE.
 */
package org.gallarel.android.sdk.internal.session.room.create

import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.serverEvents
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rooms made through the program's session on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DefaultCreateRoomTaskTest {
    private val program = ProgramSession()
    private val session = program.session

    @After
    fun tearDown() {
        // The first test starts the sync, so it is stopped before the program closes.
        session.syncService().stop()
        program.close()
    }

    /**
     * Null until a sync has brought m.direct into the session's store, which is why the test
     * starts the sync and waits.
     */
    private fun directChats() = session.accountDataService().getUserAccountDataEvents(setOf("m.direct")).firstOrNull()?.content

    @Test
    fun aDirectChatInvitesTheUserAndIsAddedToTheUsersDirectChats() {
        // The user's direct chats, synced into the session's store: one with Carol.
        runBlocking { session.accountDataService().updateUserAccountData("m.direct", mapOf("@carol:localhost" to listOf("!old:localhost"))) }
        session.syncService().start()
        // The merge is checked against Carol's entry, so that entry must be in the store before
        // the room is made.
        awaitMain { directChats() != null }

        val roomId = runBlocking {
            session.roomService().createRoom(CreateRoomParams(preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT,
                    invitedUserIds = listOf("@bob:localhost"), isDirect = true))
        }

        // The room's last m.room.member event is taken as Bob's invite; its state key and
        // is_direct flag are checked together as one pair.
        val invite = program.serverEvents(roomId).last { it["type"] == "m.room.member" }
        assertEquals("@bob:localhost" to true, invite["state_key"] to (invite["content"] as Map<*, *>)["is_direct"])
        // The server's update reaches the store only through a later sync, so the test waits for
        // Bob's key.
        awaitMain { directChats()?.containsKey("@bob:localhost") == true }
        // Carol's room is kept and Bob's new room is added under his id.
        assertEquals(mapOf("@carol:localhost" to listOf("!old:localhost"), "@bob:localhost" to listOf(roomId)), directChats())
    }

    @Test
    fun aTakenAliasFailsWithTheServerError() = runBlocking {
        // The first room takes the alias; its name plays no part in the failure.
        session.roomService().createRoom(CreateRoomParams(name = "Chat", roomAliasName = "chat"))

        try {
            session.roomService().createRoom(CreateRoomParams(roomAliasName = "chat"))
            fail("the alias is taken")
        } catch (failure: Failure.ServerError) {
            assertEquals(400, failure.httpCode)
            assertEquals("M_ROOM_IN_USE", failure.error.code)
        }
    }
}
