/*
 * A singleton send-status handler whose invoke ignores the status it receives and does nothing.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

internal object GroupImageVideoMessageLayoutSendStateLambda : Function1<SendStatus, Unit> {

    override fun invoke(it: SendStatus) {
    }
}
