package org.gallarel.android.sdk.api.session.sync

/**
 * What the sync requests of the session are doing.
 */
sealed interface SyncRequestState {
    /** The state of the latest sync request after the first one. */
    sealed class IncrementalSyncRequestState : SyncRequestState {
        /** No request made yet. */
        object Idle : IncrementalSyncRequestState()

        /** A request is waiting for its answer. */
        object Started : IncrementalSyncRequestState()

        /** The latest request was answered. */
        object Completed : IncrementalSyncRequestState()

        /** The latest request failed. */
        object Failed : IncrementalSyncRequestState()
    }

    /** The first sync of the session is under way (tried again after a failure) at [initialSyncStep], [percentProgress] done. */
    data class InitialSyncProgressing(val initialSyncStep: InitialSyncStep, val percentProgress: Int) : SyncRequestState
}
