/*
 * Keeps the breadcrumbs state up to date with the session's joined rooms, listed in
 * recently-viewed order. The paged list is observed from creation, and each emission is written
 * into the state as an Async value that the fragment renders.
 */
package im.vector.app.features.home.room.breadcrumbs

import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * Follows the joined rooms in the order they were last viewed, for the breadcrumbs strip.
 */
class BreadcrumbsViewModel @AssistedInject constructor(
        @Assisted initialState: BreadcrumbsViewState,
        private val session: Session
) : MavericksViewModel<BreadcrumbsViewState>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<BreadcrumbsViewModel, BreadcrumbsViewState> {
        override fun create(initialState: BreadcrumbsViewState): BreadcrumbsViewModel
    }

    companion object : MavericksViewModelFactory<BreadcrumbsViewModel, BreadcrumbsViewState> by hiltMavericksViewModelFactory()

    /**
     * Observation starts at construction, so the first state is loaded without any call from the
     * fragment.
     */
    init {
        observeBreadcrumbs()
    }

    private fun observeBreadcrumbs() {
        // Pages of 20 rooms, with a first load of 20 as well. Placeholders are off, so the list
        // holds only rooms that have loaded and no null slots.
        val config = PagedList.Config.Builder()
                .setPageSize(BREADCRUMBS_PAGE_SIZE)
                .setInitialLoadSizeHint(BREADCRUMBS_PAGE_SIZE)
                .setEnablePlaceholders(false)
                .build()
        // Only rooms with JOIN membership are queried. execute sets Loading first, then each
        // emitted paged list as Success in asyncBreadcrumbs, or Fail if the flow throws.
        session.roomService()
                .getPagedRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }, config, RoomSortOrder.RECENTLY_VIEWED_BEEPER)
                .pagedListLive
                .asFlow()
                .execute { copy(asyncBreadcrumbs = it) }
    }
}

/**
 * Used both as the page size and as the first load size.
 */
private const val BREADCRUMBS_PAGE_SIZE = 20
