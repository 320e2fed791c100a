package im.vector.app.features.home.room.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * A titled section of the room list: its rooms, page by page, and how many it holds.
 */
data class RoomsSection(
        val sectionName: String,
        val liveRoomSummaries: LiveData<PagedList<RoomSummary>>? = null,
        /** True when the section shows the rooms whose membership is changing (invites). */
        val notifyOfLocalEcho: Boolean = false,
        val itemCount: MutableLiveData<Int> = MutableLiveData(0)
) {
    /** The section's rooms as the list observes them. */
    val livePages: LiveData<PagedList<RoomSummary>>? get() = liveRoomSummaries
}
