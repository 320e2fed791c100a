/*
 * Calls the retry callback only when send status is shown and the message is not currently
 * Sending.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

internal fun RetrySendingClick(
    shouldShowSendStatus: Boolean,
    messageSendState: SendStatus,
    onRetrySendingEventClicked: () -> Unit,
) {
    if (shouldShowSendStatus && messageSendState !is SendStatus.Sending) {
        onRetrySendingEventClicked()
    }
}
