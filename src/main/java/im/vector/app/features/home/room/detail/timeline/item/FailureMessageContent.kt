/*
 * Renders the failed send status by passing it straight to MessageSendStatusFailure. The
 * AnimatedVisibilityScope receiver lets it be placed only as AnimatedVisibility content.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenlavel.ui.compose.components.MessageSendStatusFailure

import app.chat.bubble.SendStatus

@Composable
internal fun AnimatedVisibilityScope.FailureMessageContent(
    messageSendState: SendStatus,
) = MessageSendStatusFailure(messageSendState)
