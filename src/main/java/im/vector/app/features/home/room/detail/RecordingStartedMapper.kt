package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.MessageComposerViewState
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView

/**
 * Gives the voice recording state if a recording is in progress, null otherwise.
 */
internal object RecordingStartedMapper :
    (MessageComposerViewState) -> VoiceMessageRecorderView.RecordingUiState.Recording? {

    /**
     * Any other recording UI state gives null, so a non-null result means a recording is in
     * progress.
     */
    override operator fun invoke(state: MessageComposerViewState): VoiceMessageRecorderView.RecordingUiState.Recording? {
        return state.voiceRecordingUiState as? VoiceMessageRecorderView.RecordingUiState.Recording
    }

}
