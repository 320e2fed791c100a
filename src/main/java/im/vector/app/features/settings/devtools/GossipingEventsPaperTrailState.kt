package im.vector.app.features.settings.devtools

import androidx.paging.PagedList
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.model.AuditTrail

/** The key sharing events of the crypto store. */
data class GossipingEventsPaperTrailState(
        val events: Async<PagedList<AuditTrail>> = Uninitialized
) : MavericksState
