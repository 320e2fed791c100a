package im.vector.app.features.createdirect

import androidx.test.core.app.ApplicationProvider
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raw.RawService

@RunWith(RobolectricTestRunner::class)
class DirectRoomHelperTest {

    @Test
    fun aUserWithNoDirectChatGetsANewOneWithThemInvitedAndMarkedDirect() = runBlocking {
        val created = mutableListOf<CreateRoomParams>()
        // A session with no rooms yet, whose server makes the room asked for.
        val session = object : Session by testSession("@me:example.org") {
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override fun getRoomSummaries(queryParams: RoomSummaryQueryParams) = emptyList<RoomSummary>()
                override suspend fun createRoom(createRoomParams: CreateRoomParams) = "!new:example.org".also { created += createRoomParams }
            }
        }
        val graph = TestGraph(ApplicationProvider.getApplicationContext(), signedIn(null))

        val roomId = DirectRoomHelper(RawService(), session, unimplemented(), graph.vectorPreferences).ensureDMExists("@bob:example.org")

        assertEquals("!new:example.org", roomId)
        assertEquals(listOf(CreateRoomParams(preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT, invitedUserIds = listOf("@bob:example.org"),
                isDirect = true)), created)
    }
}
