/*
 * Maps a message composer view state to its stored send status, so the mapper can be passed around
 * as a plain function.
 */
package im.vector.app.features.home.room.detail

import im.vector.app.features.home.room.detail.composer.CanSendStatus
import im.vector.app.features.home.room.detail.composer.MessageComposerViewState

internal object CanSendMessageMapper : (MessageComposerViewState) -> CanSendStatus {

    override operator fun invoke(state: MessageComposerViewState): CanSendStatus {
        return state.canSendMessage
    }

}
