/*
 * Fills the bug report screen's state in two steps. The signed-in user's id is set synchronously
 * at creation. The server's software name and version are fetched in a coroutine that lives as
 * long as the view model and are stored as one string.
 */
package im.vector.app.features.rageshake

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import kotlinx.coroutines.launch

/**
 * The bug report screen's state: which user the report is sent for, and the version of their server.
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
        /**
         * The session is looked up without starting a sync, and a null session leaves userId null.
         */
        val session = activeSessionHolder.getActiveSessionOrNull(startSync = false)
        setState { copy(userId = session?.myUserId) }
        viewModelScope.launch {
            // With no session, a failed request or a null answer, the coroutine returns early and
            // serverVersion keeps its default. Otherwise the name and version are joined by a
            // space, so "X" and "1.0" give "X 1.0".
            val version = runCatching { session?.federationService()?.getFederationVersion() }.getOrNull() ?: return@launch
            setState { copy(serverVersion = "${version.name} ${version.version}") }
        }
    }
}
