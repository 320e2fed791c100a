package im.vector.app.features.room

import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.storedRoom
import im.vector.app.test.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The room screens' membership watch through the program's graph, on a room of the signed-in user in the session's
 * store: a ban by another user, written into the store as the sync brings it, closes the room saying who and why.
 */
@RunWith(RobolectricTestRunner::class)
class RequireActiveMembershipViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aBanByAnotherUserClosesTheRoomWithWhoAndWhy() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val viewModel = program.viewModel<RequireActiveMembershipViewModel, RequireActiveMembershipViewState>(RequireActiveMembershipViewState())
        val events = mutableListOf<RequireActiveMembershipViewEvents>()
        viewModel.viewEvents.stream().onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        viewModel.handle(RequireActiveMembershipAction.ChangeRoom(roomId))
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(emptyList<RequireActiveMembershipViewEvents>(), events)

        banned(roomId, by = "@mod:localhost", reason = "spam")
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf(RequireActiveMembershipViewEvents.RoomLeft("You were banned from the room by @mod:localhost: spam")), events)
    }

    /** The user's ban from [roomId] in the session's store, as the sync writes it: their member event and the room's summary. */
    private fun banned(roomId: String, by: String, reason: String) = program.writeStore { r ->
        val me = program.session.myUserId
        val event = EventEntity(eventId = "\$ban", roomId = roomId, type = "m.room.member", senderId = by,
                content = """{"membership":"ban","reason":"$reason"}""")
        r.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId).equalTo("type", "m.room.member")
                .equalTo("stateKey", me).findAll().deleteAllFromRealm()
        r.insert(CurrentStateEventEntity(event.eventId, event, roomId, event.type, me))
        r.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()!!.membershipStr = "ban"
    }
}
