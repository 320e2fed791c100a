/*
 * A send-status handler that ignores every status it receives.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

internal object NoOpSendStatusClick : (SendStatus) -> Unit {
    override fun invoke(status: SendStatus) = Unit
}
