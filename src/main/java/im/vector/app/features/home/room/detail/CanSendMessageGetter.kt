package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.CanSendStatus
import im.vector.app.features.home.room.detail.composer.MessageComposerViewState

/**
 * The CanSendMessageGetter object is a function that retrieves the
 * CanSendStatus of the MessageComposerViewState.
 *
 * When invoked, it returns the canSendMessage property of the given state.
 */
internal object CanSendMessageGetter : (MessageComposerViewState) -> CanSendStatus {
    /**
     * Returns the canSendMessage status unchanged, so the result always mirrors the composer
     * state.
     */
    override fun invoke(state: MessageComposerViewState): CanSendStatus {
        return state.canSendMessage
    }
}
