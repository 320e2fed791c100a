package im.vector.app.features.settings.devtools

import androidx.paging.PagedList
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest
import org.gallarel.android.sdk.api.session.crypto.model.OutgoingKeyRequest

/**
 * The key requests of the crypto store: those that came in and those this session sent.
 */
data class KeyRequestListViewState(
        val incomingRequests: Async<PagedList<IncomingRoomKeyRequest>> = Uninitialized,
        val outgoingRoomKeyRequests: Async<PagedList<OutgoingKeyRequest>> = Uninitialized
) : MavericksState
