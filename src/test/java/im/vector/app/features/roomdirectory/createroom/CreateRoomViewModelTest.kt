package im.vector.app.features.roomdirectory.createroom

import androidx.test.core.app.ApplicationProvider
import app.di3.SpaceStateHandler
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import im.vector.app.test.unimplemented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import raw.RawService

@RunWith(RobolectricTestRunner::class)
class CreateRoomViewModelTest {

    @Test
    fun aPublicRoomNeedsAnAddressAndIsMadeInTheCurrentSpace() {
        Mavericks.initialize(ApplicationProvider.getApplicationContext(),
                MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val created = mutableListOf<CreateRoomParams>()
        val spaceChildren = mutableMapOf<String, Map<String, Any>>()
        val space = object : Room by unimplemented<Room>() {
            override fun stateService() = object : StateService by unimplemented<StateService>() {
                override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                    if (eventType == "m.space.child") spaceChildren[stateKey] = body
                }
            }
        }
        val session = object : Session by unimplemented<Session>() {
            override val myUserId = "@me:example.org"
            override fun getRoom(roomId: String) = space.takeIf { roomId == SPACE_ID }
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override suspend fun createRoom(createRoomParams: CreateRoomParams) = "!new:example.org".also { created += createRoomParams }
            }
        }
        val spaceStateHandler = object : SpaceStateHandler by unimplemented<SpaceStateHandler>() {
            override fun getCurrentSpaceId() = SPACE_ID
        }
        val viewModel = CreateRoomViewModel_Factory.newInstance(CreateRoomViewState(CreateRoomArgs("Garden")), session, RawService(),
                spaceStateHandler, unimplemented())
        val events = mutableListOf<CreateRoomViewEvents>()
        viewModel.viewEvents.stream().onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        viewModel.handle(CreateRoomAction.SetIsPublic(true))
        viewModel.handle(CreateRoomAction.Create)
        ShadowLooper.idleMainLooper()
        assertEquals(RoomAliasError.EMPTY, withState(viewModel) { it.aliasError })
        assertEquals(emptyList<CreateRoomParams>(), created)

        viewModel.handle(CreateRoomAction.SetRoomAliasLocalPart("garden"))
        viewModel.handle(CreateRoomAction.Create)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(CreateRoomParams(name = "Garden", roomAliasName = "garden", preset = CreateRoomPreset.PRESET_PUBLIC_CHAT)), created)
        assertEquals(mapOf("!new:example.org" to mapOf("via" to listOf("example.org"))), spaceChildren)
        assertEquals(listOf(CreateRoomViewEvents.RoomCreated("!new:example.org")), events)
    }

    companion object {
        private const val SPACE_ID = "!space:example.org"
    }
}
