package org.gallarel.android.sdk.api.session.room

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * Room summaries given page by page; setting [queryParams] reloads the list with the new filter.
 */
interface FilteredPagedRoomSummaries {
    val pagedListLive: LiveData<PagedList<RoomSummary>>

    var queryParams: RoomSummaryQueryParams
}
