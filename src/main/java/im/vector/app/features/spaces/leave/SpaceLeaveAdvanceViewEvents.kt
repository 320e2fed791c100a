package im.vector.app.features.spaces.leave

import im.vector.app.core.platform.VectorViewEvents

/**
 * What the leave screen is told once.
 */
sealed class SpaceLeaveAdvanceViewEvents : VectorViewEvents {
    /** Leaving failed with [throwable]. */
    data class Failure(val throwable: Throwable) : SpaceLeaveAdvanceViewEvents()
}
