package im.vector.app.features.call.conference

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.Session

/**
 * The view model of a Jitsi conference screen, over the session and the Jitsi service: it reads the conference from
 * the room's widget, again after each sync until the room's state holds it.
 */
class JitsiCallViewModel(
        initialState: JitsiCallViewState,
        private val session: Session,
        private val jitsiService: JitsiService
) : VectorViewModel<JitsiCallViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<JitsiCallViewModel, JitsiCallViewState> {
        override fun create(initialState: JitsiCallViewState): JitsiCallViewModel
    }

    companion object : MavericksViewModelFactory<JitsiCallViewModel, JitsiCallViewState> by hiltMavericksViewModelFactory()

    init {
        loadWidgetData()
        session.syncService().syncResponses().onEach { loadWidgetData() }.launchIn(viewModelScope)
    }

    private fun loadWidgetData() = withState { state ->
        if (state.widgetData == null) jitsiService.getJitsiWidgetData(state.roomId, state.widgetId)?.let { setState { copy(widgetData = it) } }
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
