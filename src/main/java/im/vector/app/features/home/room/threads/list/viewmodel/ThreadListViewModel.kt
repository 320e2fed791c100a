/*
 * Holds the thread list's state, a ThreadListViewState naming the room, with the analytics tracker
 * and session it is given; its Factory builds it from an initial state.
 */
package im.vector.app.features.home.room.threads.list.viewmodel

import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.analytics.AnalyticsTracker
import org.gallarel.android.sdk.api.session.Session

/**
 * Lists the threads of a room.
 */
class ThreadListViewModel(
        initialState: ThreadListViewState,
        private val analyticsTracker: AnalyticsTracker,
        private val session: Session
) : VectorViewModel<ThreadListViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<ThreadListViewModel, ThreadListViewState> {
        /**
         * Given the initial state, returns a view model that starts from it.
         */
        override fun create(initialState: ThreadListViewState): ThreadListViewModel
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
