package im.vector.app.features.home.room.detail.timeline.url

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Holds the link preview state a text row draws; the row's preview load updates it. */
class PreviewUrlViewUpdater {
    private val state = mutableStateOf<PreviewUrlUiState>(PreviewUrlUiState.Unknown)

    val previewUrlState: State<PreviewUrlUiState> get() = state

    fun onStateUpdated(state: PreviewUrlUiState) {
        this.state.value = state
    }
}
