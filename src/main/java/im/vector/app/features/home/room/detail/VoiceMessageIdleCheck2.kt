package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.MessageComposerViewState

/**
 * A function that returns a boolean indicating whether the voice message recorded in the [MessageComposerViewState] is idle or not.
 */
internal object VoiceMessageIdleCheck2 : (MessageComposerViewState) -> Boolean {
    /**
     * Returns the state's own flag unchanged. No other field of the state is read.
     */
    override fun invoke(state: MessageComposerViewState) =
            state.isVoiceMessageIdle
}
