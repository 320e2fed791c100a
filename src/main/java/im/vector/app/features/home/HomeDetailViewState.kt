package im.vector.app.features.home

import app.space.SpaceSummary
import com.airbnb.mvrx.MavericksState
import com.fenlavel.api.WhoAmI
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import org.gallarel.android.sdk.api.session.sync.SyncState
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The state of the home screen: the sync and its latest request, the pushes received, the who-am-I and
 * bridge error messages, the bridges' states, the user's own item and the space chosen.
 */
data class HomeDetailViewState(
        val syncState: SyncState = SyncState.Idle,
        val homeSpaceSyncStatus: SyncRequestState.IncrementalSyncRequestState = SyncRequestState.IncrementalSyncRequestState.Idle,
        val orderedPushCounter: Int = 0,
        val whoamiErrorMessage: String? = null,
        val bridgeErrorMessage: String? = null,
        val bridgeStates: Map<String, WhoAmI.User.Bridge>? = null,
        val selectedSpace: MatrixItem? = null,
        val groupingMethod: SpaceSummary? = null,
        val hasUnreadMessages: Boolean = false
) : MavericksState
