package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.MessageComposerViewState

/**
 * A function that returns a boolean indicating whether the voice message recorded in the [MessageComposerViewState] is idle or not.
 */
internal object VoiceMessageIdleCheck4 : (MessageComposerViewState) -> Boolean {
    /**
     * Returns the idle flag as stored. No default or mapping is applied here.
     */
    override fun invoke(state: MessageComposerViewState) =
            state.isVoiceMessageIdle
}
