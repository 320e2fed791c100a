package im.vector.app.features.rageshake

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory

/**
 * The bug report screen's state: which user the report is sent for.
 */
class BugReportViewModel @AssistedInject constructor(
        @Assisted initialState: BugReportState,
        activeSessionHolder: ActiveSessionHolder
) : MavericksViewModel<BugReportState>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<BugReportViewModel, BugReportState> {
        override fun create(initialState: BugReportState): BugReportViewModel
    }

    companion object : MavericksViewModelFactory<BugReportViewModel, BugReportState> by hiltMavericksViewModelFactory()

    init {
        val userId = activeSessionHolder.getActiveSessionOrNull(startSync = false)?.myUserId
        setState { copy(userId = userId) }
    }
}
