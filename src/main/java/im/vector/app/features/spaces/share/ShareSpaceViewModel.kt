/*
 * Fills ShareSpaceViewState once, when the view model is created. It sets the space's name from
 * the room summary and builds a matrix.to link to the space id, with the user's own server as the
 * via hint. Nothing updates the state after that.
 */
package im.vector.app.features.spaces.share

import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session
import ui.bottomsheet.BaseViewModel

/**
 * Reads the space's name from the session and makes its matrix.to link, through the user's own server.
 */
class ShareSpaceViewModel @AssistedInject constructor(
        @Assisted initialState: ShareSpaceViewState,
        session: Session
) : BaseViewModel<ShareSpaceViewState>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<ShareSpaceViewModel, ShareSpaceViewState> {
        override fun create(initialState: ShareSpaceViewState): ShareSpaceViewModel
    }

    companion object : MavericksViewModelFactory<ShareSpaceViewModel, ShareSpaceViewState> by hiltMavericksViewModelFactory()

    init {
        val summary = session.roomService().getRoomSummary(initialState.spaceId)
        val serverName = session.myUserId.substringAfter(':')
        /**
         * The link is built from spaceId even when the session has no summary, so after this step
         * shareLink holds a link and only the name may be null.
         */
        setState {
            copy(
                    spaceName = summary?.displayName ?: summary?.name,
                    shareLink = "https://matrix.to/#/$spaceId?via=$serverName"
            )
        }
    }
}
