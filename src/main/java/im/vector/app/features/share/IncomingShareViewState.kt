package im.vector.app.features.share

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The rooms the shared content can go to, the text they are searched for, and the content.
 */
data class IncomingShareViewState(
        val roomSummaries: List<RoomSummary> = emptyList(),
        val filter: String = "",
        val sharedData: SharedData? = null
) : MavericksState
