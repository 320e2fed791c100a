package im.vector.app.features.roomprofile.alias.detail

import android.net.Uri
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session
import ui.bottomsheet.BaseViewModel

/**
 * Completes an address's sheet from the session: its matrix.to link, and whether it is on the
 * user's own server (only such an address can be deleted from here).
 */
class RoomAliasBottomSheetViewModel(
        initialState: RoomAliasBottomSheetState,
        session: Session
) : BaseViewModel<RoomAliasBottomSheetState>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomAliasBottomSheetViewModel, RoomAliasBottomSheetState> {
        override fun create(initialState: RoomAliasBottomSheetState): RoomAliasBottomSheetViewModel
    }

    companion object : MavericksViewModelFactory<RoomAliasBottomSheetViewModel, RoomAliasBottomSheetState> by hiltMavericksViewModelFactory()

    init {
        val serverName = session.myUserId.substringAfter(':')
        setState {
            copy(
                    matrixToLink = "https://matrix.to/#/" + Uri.encode(alias, ":"),
                    isLocal = alias.substringAfter(':') == serverName
            )
        }
    }
}
