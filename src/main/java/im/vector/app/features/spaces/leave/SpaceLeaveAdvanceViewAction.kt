package im.vector.app.features.spaces.leave

import im.vector.app.core.platform.VectorViewModelAction

/**
 * What the user does on the leave screen.
 */
sealed class SpaceLeaveAdvanceViewAction : VectorViewModelAction {
    /** Picks the room [roomId] to be left with the space, or unpicks it. */
    data class ToggleSelection(val roomId: String) : SpaceLeaveAdvanceViewAction()

    /** Leaves the picked rooms, then the space. */
    object DoLeave : SpaceLeaveAdvanceViewAction()
}
