package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.MessageComposerViewState
import im.vector.app.features.home.room.detail.composer.SendMode

/**
 * This object is a function that returns the current SendMode
 * of the MessageComposerViewState.
 */
internal object SendModeGetter : (MessageComposerViewState) -> SendMode {
    /**
     * Returns the state's sendMode as is. No mapping or default is applied.
     */
    override fun invoke(state: MessageComposerViewState): SendMode {
        return state.sendMode
    }
}
