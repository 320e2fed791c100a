package im.vector.app.features.home.room.list

import android.os.Looper
import com.squareup.moshi.Moshi
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.pickQuickAction
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Home's quick action "Mark as unread" (the program from its launcher, a long press on a room's row) sets the room's
 * account data on the server through the room's account data service; the room's next quick actions offer to mark it
 * read.
 */
@RunWith(RobolectricTestRunner::class)
class RoomListMarkUnreadTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun markingUnreadReachesTheRoomsAccountDataOnTheServer() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val home = program.startFromLauncher()
        home.get().pickQuickAction("Lobby", "Mark as unread")
        awaitMain { serverRoomAccountData(roomId)["m.marked_unread"] == mapOf("unread" to true) }
        // The sheet reads the room's summary as it opens: it is opened again once the store holds the flag.
        awaitMain { program.activeSession.getRoom(roomId)?.roomSummary()?.markedUnread == true }
        home.get().pickQuickAction("Lobby", "Mark as read")
        home.pause().stop().destroy()
    }

    /** The room's account data of the user, by type, as another client of the account syncs them from the server. */
    @Suppress("UNCHECKED_CAST")
    private fun serverRoomAccountData(roomId: String): Map<String, Any?> {
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/sync")
                .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}").build()
        val sync = OkHttpClient().newCall(request).execute().use { Moshi.Builder().build().adapter(Map::class.java).fromJson(it.body!!.string())!! }
        val room = ((sync["rooms"] as Map<String, Any?>)["join"] as Map<String, Any?>)[roomId] as Map<String, Any?>
        return ((room["account_data"] as Map<String, Any?>)["events"] as List<Map<String, Any?>>).associate { it["type"] as String to it["content"] }
    }
}
