package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus as MessageSendState

/**
 * One shared instance, so every SendStatusBubble passes the same no-op callback.
 */
internal object SendStatusRendered : (MessageSendState) -> Unit {

    override operator fun invoke(state: MessageSendState) {
        // The rendered send state needs no further handling here.
    }
}
