package im.vector.app.features.home.room.detail.timeline.item

import sendstate.MessageSendState

/**
 * Shared handler that discards every reported send state.
 */
internal object SendStatusIgnore : (MessageSendState) -> Unit {
    override fun invoke(it: MessageSendState) = Unit
}
