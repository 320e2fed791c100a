package im.vector.app.features.createdirect

import app.di3.ViewModelFactoryRegistry
import im.vector.app.test.ProgramSession
import im.vector.app.test.serverEvents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The direct chat helper that the program's graph gives the matrix.to sheet, for a signed-in user with no direct chat
 * yet: a new room is made on the chat server stand-in with the other user invited to it as a direct chat.
 */
@RunWith(RobolectricTestRunner::class)
class DirectRoomHelperTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aUserWithNoDirectChatGetsANewOneWithThemInvitedAndMarkedDirect() {
        val helper = (program.graph.viewModelComponentBuilder().build() as ViewModelFactoryRegistry).createDirectRoomHelper()

        val roomId = runBlocking { helper.ensureDMExists("@bob:localhost") }

        val invite = program.serverEvents(roomId).single { it["type"] == "m.room.member" && it["state_key"] == "@bob:localhost" }
        assertEquals(program.session.myUserId, invite["sender"])
        assertEquals("invite", (invite["content"] as Map<*, *>)["membership"])
        assertEquals(true, (invite["content"] as Map<*, *>)["is_direct"])
    }
}
