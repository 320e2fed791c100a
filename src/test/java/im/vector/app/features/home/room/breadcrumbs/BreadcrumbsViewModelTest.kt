package im.vector.app.features.home.room.breadcrumbs

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BreadcrumbsViewModelTest {

    @Test
    fun theBreadcrumbsAreTheJoinedRoomsInTheOrderTheyWereLastViewed() {
        Mavericks.initialize(ApplicationProvider.getApplicationContext(),
                MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val recentRooms = listOf(
                RoomSummary("!lately:example.org", null, "Seen lately", null, Membership.JOIN),
                RoomSummary("!earlier:example.org", null, "Seen earlier", null, Membership.JOIN)
        )
        val queries = mutableListOf<Pair<RoomSummaryQueryParams, RoomSortOrder>>()
        val session = object : Session by unimplemented<Session>() {
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override fun getPagedRoomSummaries(queryParams: RoomSummaryQueryParams, pagedListConfig: PagedList.Config, sortOrder: RoomSortOrder) =
                        object : FilteredPagedRoomSummaries {
                            override val pagedListLive = MutableLiveData(pagedListOf(recentRooms, pagedListConfig))
                            override var queryParams = queryParams
                        }.also { queries += queryParams to sortOrder }
            }
        }

        val viewModel = BreadcrumbsViewModel_Factory.newInstance(BreadcrumbsViewState(), session)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(RoomSortOrder.RECENTLY_VIEWED_BEEPER), queries.map { it.second })
        assertEquals(listOf(Membership.JOIN), queries.single().first.memberships)
        withState(viewModel) { assertEquals(recentRooms, it.asyncBreadcrumbs()) }
    }

    private fun <T : Any> pagedListOf(items: List<T>, config: PagedList.Config): PagedList<T> =
            PagedList.Builder(object : PositionalDataSource<T>() {
                override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) = callback.onResult(items, 0)
                override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) = callback.onResult(emptyList())
            }, config).setFetchExecutor { it.run() }.setNotifyExecutor { it.run() }.build()
}
