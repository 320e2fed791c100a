package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.MessageComposerViewState

/**
 * A function that returns a boolean indicating whether the voice message recorded in the [MessageComposerViewState] is idle or not.
 */
internal object VoiceMessageIdleCheck3 : (MessageComposerViewState) -> Boolean {
    /**
     * Stateless singleton whose result depends only on isVoiceMessageIdle of the given state.
     */
    override fun invoke(state: MessageComposerViewState) =
            state.isVoiceMessageIdle
}
