/*
 * Drives CreateRoomViewModel with actions, as the form would, and reads its state and its one-off
 * events. form() builds a view model for a room named "Garden" and collects its events into a list
 * on an unconfined scope, so each event lands in the list as soon as it is emitted. The first test
 * sets a current space and checks the alias rule, then the events the server holds for both the
 * room and the space. The second makes two public rooms with the same alias and expects the
 * server's error on the second.
 */
package im.vector.app.features.roomdirectory.createroom

import com.airbnb.mvrx.withState
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import im.vector.app.test.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The new room form's rules through the program's graph, against the chat server stand-in: a public room needs an
 * address, is made in the space the user is in, and an address the server already has is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRoomViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aPublicRoomNeedsAnAddressAndIsMadeInTheCurrentSpace() {
        val spaceId = program.storedRoom(CreateRoomParams(name = "Gardeners"))
        // Set before form(), so the view model created there sees this space as the current one.
        program.graph.spaceStateHandler.get().setCurrentSpace(spaceId)
        val (viewModel, events) = form()

        viewModel.handle(CreateRoomAction.SetIsPublic(true))
        viewModel.handle(CreateRoomAction.Create)
        // A public room with no alias only sets aliasError to EMPTY; no room is made and no event
        // is emitted, as the next line checks.
        awaitMain { withState(viewModel) { it.aliasError } == RoomAliasError.EMPTY }
        assertEquals(emptyList<CreateRoomViewEvents>(), events)

        viewModel.handle(CreateRoomAction.SetRoomAliasLocalPart("garden"))
        viewModel.handle(CreateRoomAction.Create)
        awaitMain { events.isNotEmpty() }
        // single() fails if more than one event arrived, so exactly one RoomCreated must come from
        // the second Create.
        val roomId = (events.single() as CreateRoomViewEvents.RoomCreated).roomId
        val made = program.serverEvents(roomId)
        assertEquals("Garden", made.single { it["type"] == "m.room.name" }.let { (it["content"] as Map<*, *>)["name"] })
        // The canonical alias is built from the local part "garden" and the server name localhost.
        assertEquals("#garden:localhost", made.single { it["type"] == "m.room.canonical_alias" }.let { (it["content"] as Map<*, *>)["alias"] })
        // The room is linked into the space by an m.space.child event on the space, whose state
        // key is the new room's id and whose via names localhost.
        val child = program.serverEvents(spaceId).single { it["type"] == "m.space.child" }
        assertEquals(roomId, child["state_key"])
        assertEquals(mapOf("via" to listOf("localhost")), child["content"])
    }

    @Test
    fun anAddressTheServerAlreadyHasIsRefused() {
        val (first, made) = form()
        first.handle(CreateRoomAction.SetIsPublic(true))
        first.handle(CreateRoomAction.SetRoomAliasLocalPart("garden"))
        first.handle(CreateRoomAction.Create)
        // Waits for the first room's event, so the alias already exists on the server when the
        // second form asks for it.
        awaitMain { made.isNotEmpty() }

        val (second, events) = form()
        second.handle(CreateRoomAction.SetIsPublic(true))
        second.handle(CreateRoomAction.SetRoomAliasLocalPart("garden"))
        second.handle(CreateRoomAction.Create)
        awaitMain { events.isNotEmpty() }
        val failure = (events.single() as CreateRoomViewEvents.Failure).throwable
        // The failure's text is the assertion message, shown if some other throwable arrived
        // instead of the server's M_ROOM_IN_USE error.
        assertTrue(failure.toString(), failure is Failure.ServerError && failure.error.code == "M_ROOM_IN_USE")
    }

    private fun form(): Pair<CreateRoomViewModel, MutableList<CreateRoomViewEvents>> {
        val viewModel = program.viewModel<CreateRoomViewModel, CreateRoomViewState>(CreateRoomViewState(CreateRoomArgs("Garden")))
        val events = mutableListOf<CreateRoomViewEvents>()
        // Collected on Dispatchers.Unconfined, so each event is added to the list on the emitting
        // thread right away.
        viewModel.viewEvents.stream().onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        return viewModel to events
    }
}
