package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.MessageComposerViewState

/**
 * A function that returns a boolean indicating whether the voice message recorded in the [MessageComposerViewState] is idle or not.
 */
internal object VoiceMessageIdleCheck1 : (MessageComposerViewState) -> Boolean {
    /**
     * Stateless singleton, so every caller passes the same function instance.
     */
    override fun invoke(state: MessageComposerViewState) =
            state.isVoiceMessageIdle
}
