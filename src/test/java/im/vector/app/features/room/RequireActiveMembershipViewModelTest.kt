package im.vector.app.features.room

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.unimplemented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RequireActiveMembershipViewModelTest {

    @Test
    fun aBanByAnotherUserClosesTheRoomWithWhoAndWhy() {
        Mavericks.initialize(ApplicationProvider.getApplicationContext(),
                MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val summary = MutableLiveData(pagedListOf(RoomSummary(ROOM_ID, null, "Lobby", null, Membership.JOIN)))
        val room = object : Room by unimplemented<Room>() {
            override fun stateService() = object : StateService by unimplemented<StateService>() {
                override fun getStateEvents(eventTypes: Set<String>) =
                        listOf(Event(type = "m.room.member", senderId = "@mod:example.org", stateKey = ME, content = mapOf("membership" to "ban", "reason" to "spam")))
            }
        }
        val session = object : Session by unimplemented<Session>() {
            override val myUserId = ME
            override fun getRoom(roomId: String) = room.takeIf { roomId == ROOM_ID }
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override fun getPagedRoomSummaries(queryParams: RoomSummaryQueryParams, pagedListConfig: PagedList.Config, sortOrder: RoomSortOrder) =
                        object : FilteredPagedRoomSummaries {
                            override val pagedListLive = summary
                            override var queryParams = queryParams
                        }
            }
        }
        val stringProvider = StringProvider(ApplicationProvider.getApplicationContext<android.app.Application>().resources)
        val viewModel = RequireActiveMembershipViewModel_Factory.newInstance(RequireActiveMembershipViewState(), stringProvider, session)
        val events = mutableListOf<RequireActiveMembershipViewEvents>()
        viewModel.viewEvents.stream().onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        viewModel.handle(RequireActiveMembershipAction.ChangeRoom(ROOM_ID))
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<RequireActiveMembershipViewEvents>(), events)

        summary.value = pagedListOf(RoomSummary(ROOM_ID, null, "Lobby", null, Membership.BAN))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(RequireActiveMembershipViewEvents.RoomLeft("You were banned from the room by @mod:example.org: spam")), events)
    }

    private fun <T : Any> pagedListOf(item: T): PagedList<T> =
            PagedList.Builder(object : PositionalDataSource<T>() {
                override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) = callback.onResult(listOf(item), 0)
                override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) = callback.onResult(emptyList())
            }, PagedList.Config.Builder().setPageSize(1).setEnablePlaceholders(false).build()).setFetchExecutor { it.run() }.setNotifyExecutor { it.run() }.build()

    companion object {
        private const val ROOM_ID = "!lobby:example.org"
        private const val ME = "@me:example.org"
    }
}
