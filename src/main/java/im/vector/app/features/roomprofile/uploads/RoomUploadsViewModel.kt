package im.vector.app.features.roomprofile.uploads

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.roomprofile.RoomProfileArgs
import org.gallarel.android.sdk.api.session.Session

/**
 * The room whose uploads are listed.
 */
data class RoomUploadsViewState(val roomId: String) : MavericksState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}

/**
 * The room uploads' view model, as the graph makes it. The session has no service that lists a room's
 * uploads, so it takes no action.
 */
class RoomUploadsViewModel(
        initialState: RoomUploadsViewState,
        @Suppress("unused") private val session: Session
) : VectorViewModel<RoomUploadsViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomUploadsViewModel, RoomUploadsViewState> {
        override fun create(initialState: RoomUploadsViewState): RoomUploadsViewModel
    }

    companion object : MavericksViewModelFactory<RoomUploadsViewModel, RoomUploadsViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
