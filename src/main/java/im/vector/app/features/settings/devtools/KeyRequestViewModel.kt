/*
 * On ExportAudit, reads the crypto service's key sharing events and joins them into text in
 * KeyRequestViewState.exporting. The state is Loading first, then Success with the text or Fail
 * with the error. Each event becomes one line of six fields separated by " | ", with "-" for any
 * missing field.
 */
package im.vector.app.features.settings.devtools

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * Writes the key sharing events out as text, one line each (time, kind, device, room and session), to export them.
 */
class KeyRequestViewModel(
        initialState: KeyRequestViewState,
        private val session: Session
) : VectorViewModel<KeyRequestViewState, KeyRequestAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<KeyRequestViewModel, KeyRequestViewState> {
        override fun create(initialState: KeyRequestViewState): KeyRequestViewModel
    }

    companion object : MavericksViewModelFactory<KeyRequestViewModel, KeyRequestViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: KeyRequestAction) {
        when (action) {
            KeyRequestAction.ExportAudit -> {
                // Loading is set before the launch, so the screen sees it before the read begins.
                setState { copy(exporting = Loading()) }
                viewModelScope.launch {
                    try {
                        val text = session.cryptoService().getGossipingEvents().joinToString("\n") {
                            // For example, an event with no room and no session gives a line
                            // ending in "| - | -"; an empty trail gives empty text, which is still
                            // a Success.
                            listOf(it.ageLocalTs, it.type.name, it.userId, it.deviceId, it.roomId, it.sessionId).joinToString(" | ") { field -> "${field ?: "-"}" }
                        }
                        setState { copy(exporting = Success(text)) }
                    } catch (failure: Throwable) {
                        setState { copy(exporting = Fail(failure)) }
                    }
                }
            }
        }
    }
}
