/*
 * Builds a retry handler that fires onRetrySendingEventClicked only when status display is on and
 * the message isn't Sending.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

private fun DirectTextRetryClick(
  shouldShowSendStatus: Boolean,
  messageSendState: SendStatus,
  onRetrySendingEventClicked: () -> Unit
): () -> Unit = {
  if (shouldShowSendStatus && messageSendState !is SendStatus.Sending) {
    onRetrySendingEventClicked()
  }
}
