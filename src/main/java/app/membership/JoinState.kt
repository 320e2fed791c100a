package app.membership

sealed class JoinState {

    /**
     * True only while a join or leave is in progress. Idle, failed, joined and left states are not
     * pending.
     */
    val isPending: Boolean
        get() = this is JoiningState || this is LeavingState

    /**
     * The join operation is not in progress.
     */
    object IdleState : JoinState()

    /**
     * The user is joining the room.
     */
    object JoiningState : JoinState()

    /**
     * The join operation has failed.
     */
    data class FailedJoining(val throwable: Throwable) : JoinState()

    /**
     * The user has successfully joined the room.
     */
    object JoinedState : JoinState()

    /**
     * The user is leaving the room.
     */
    object LeavingState : JoinState()

    /**
     * The leave operation has failed.
     */
    data class FailedLeaving(val throwable: Throwable) : JoinState()

    /**
     * The user has successfully left the room.
     */
    object LeftState : JoinState()
}
