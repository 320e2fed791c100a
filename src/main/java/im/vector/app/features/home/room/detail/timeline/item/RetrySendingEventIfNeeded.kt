/*
 * Calls the retry callback only when the send status is displayed and the state is not Sending.
 * For example, Failure with the status shown triggers a retry.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

private inline fun retrySendingEventIfNeeded(
    shouldShowSendStatus: Boolean,
    messageSendState: SendStatus,
    noinline onRetrySendingEventClicked: () -> Unit,
) {
    if (shouldShowSendStatus && messageSendState !is SendStatus.Sending) {
        onRetrySendingEventClicked()
    }
}
