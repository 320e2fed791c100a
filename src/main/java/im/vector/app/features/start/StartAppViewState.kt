package im.vector.app.features.start

import com.airbnb.mvrx.MavericksState

/**
 * mayBeLongToProcess turns true when restoring the session takes long enough to show the user
 * that the app is still starting.
 */
data class StartAppViewState(
    val mayBeLongToProcess: Boolean = false
) : MavericksState
