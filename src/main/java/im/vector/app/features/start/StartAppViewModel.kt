package im.vector.app.features.start

import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.dispatchers.SessionExporterFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Restores the last signed-in session, off the main thread, before the launcher routes on. When that
 * takes longer than a second it asks for the foreground service, so the process is kept alive.
 */
class StartAppViewModel @AssistedInject constructor(
    @Assisted val initialState: StartAppViewState,
    private val activeSessionHolder: ActiveSessionHolder,
    private val dispatchers: SessionExporterFactory,
) : VectorViewModel<StartAppViewState, StartAppAction, StartAppViewEvent>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<StartAppViewModel, StartAppViewState> {
        override fun create(initialState: StartAppViewState): StartAppViewModel
    }

    companion object : MavericksViewModelFactory<StartAppViewModel, StartAppViewState> by hiltMavericksViewModelFactory()

    /** True while no session is open in this process, so it has to be restored first. */
    fun shouldStartApp(): Boolean = !activeSessionHolder.hasActiveSession()

    override fun handle(action: StartAppAction) {
        when (action) {
            StartAppAction.StartApp -> startApp()
        }
    }

    private fun startApp() {
        val slowNotice = viewModelScope.launch {
            delay(1_000)
            setState { copy(mayBeLongToProcess = true) }
            _viewEvents.post(StartAppViewEvent.StartForegroundService)
        }
        viewModelScope.launch {
            withContext(dispatchers.io) {
                activeSessionHolder.getActiveSessionOrNull()
            }
            slowNotice.cancel()
            _viewEvents.post(StartAppViewEvent.AppStarted)
        }
    }
}
