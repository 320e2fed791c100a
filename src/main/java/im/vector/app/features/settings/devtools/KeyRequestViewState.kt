package im.vector.app.features.settings.devtools

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/** The export of the key sharing events: their text once written out. */
data class KeyRequestViewState(
        val exporting: Async<String> = Uninitialized
) : MavericksState
