package im.vector.app.features.matrixto

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A matrix.to link's sheet: the user, room or space it names as the session knows it (for a room or space, its
 * summary, topic and the members the user may know), the servers the link names to join through, and how the button's action goes.
 */
data class MatrixToBottomSheetState(
        val deepLink: String,
        val origin: OriginOfMatrixTo,
        val viaServers: List<String> = emptyList(),
        val matrixItem: Async<MatrixItem> = Uninitialized,
        val roomSummary: RoomSummary? = null,
        val topic: String? = null,
        val peopleYouKnow: List<MatrixItem> = emptyList(),
        val actionState: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: MatrixToBottomSheet.MatrixToArgs) : this(deepLink = args.matrixToLink, origin = args.origin)
}
