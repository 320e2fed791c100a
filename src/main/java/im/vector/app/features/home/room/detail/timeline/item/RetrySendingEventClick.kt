/*
 * A function object for retrying a send: invoking it calls onRetrySendingEventClicked only when
 * the send status is shown.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus as MessageSendState

internal class RetrySendingEventClick(
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: MessageSendState,
    private val onRetrySendingEventClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With a Sending state or a hidden status, the click does nothing.
        if (shouldShowSendStatus && messageSendState !is MessageSendState.Sending) {
            onRetrySendingEventClicked()
        }
    }
}
