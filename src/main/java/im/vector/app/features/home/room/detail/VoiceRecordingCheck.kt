package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.MessageComposerViewState

/**
 * A function that checks whether a voice recording is currently in progress
 * based on the isVoiceRecording state of the MessageComposerViewState.
 */
internal object VoiceRecordingCheck : (MessageComposerViewState) -> Boolean {
    override fun invoke(state: MessageComposerViewState): Boolean {
        // True only while isVoiceRecording is set on the given state. Nothing else is consulted.
        return state.isVoiceRecording
    }
}
