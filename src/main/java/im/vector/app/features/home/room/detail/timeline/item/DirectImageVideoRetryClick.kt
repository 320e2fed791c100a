/*
 * Click handler that requests a resend only while send status is shown and the message is not
 * sending.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus as MessageSendState

internal class DirectImageVideoRetryClick(
    private val shouldShowSendStatus: Boolean,
    private val messageSendState: MessageSendState,
    private val onRetrySendingEventClicked: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        // Any state other than Sending triggers the retry when status is shown, and a hidden
        // status never does.
        if (shouldShowSendStatus && messageSendState !is MessageSendState.Sending) {
            onRetrySendingEventClicked()
        }
    }
}
