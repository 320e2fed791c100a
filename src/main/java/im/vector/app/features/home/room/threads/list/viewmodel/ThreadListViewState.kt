package im.vector.app.features.home.room.threads.list.viewmodel

import com.airbnb.mvrx.MavericksState

/**
 * The room whose threads are listed.
 */
data class ThreadListViewState(
        val roomId: String = ""
) : MavericksState
