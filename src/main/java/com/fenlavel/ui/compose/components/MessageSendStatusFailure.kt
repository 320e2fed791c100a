/*
 * Shows the failure text for a message whose send failed, choosing among an edit-specific string,
 * the failure's own message and a generic fallback. A second overload runs the same composable
 * inside a Composer the caller passes in.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils
import app.chat.bubble.SendStatus

@Composable
fun MessageSendStatusFailure(messageSendState: SendStatus) {
    // Edits always get the edit string, even when a message is present. A null or blank message
    // becomes null and falls to the generic string through the elvis, as does any status that is
    // not a Failure. For example, Failure(isEdit = false, message = "  ") shows the generic text.
    val messageToShow = (messageSendState as? SendStatus.Failure)?.let { failureData ->
        when {
            failureData.isEdit -> stringResource(R.string.message_send_fail_to_edit)
            failureData.message.isNullOrBlank() -> null
            else -> failureData.message
        }
    } ?: stringResource(R.string.message_send_failure)

    Text(
        text = messageToShow,
        color = ThemeUtils.getComposeColor(
            context = LocalContext.current,
            attribute = R.attr.beeper_send_status_message_color,
        ),
    )
}

/** [MessageSendStatusFailure] in the lowered form that compiled lambdas call: drawn in the [composer] they run in. */
@JvmName("MessageSendStatusFailureInComposer")
fun MessageSendStatusFailure(messageSendState: SendStatus, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { MessageSendStatusFailure(messageSendState) }
    // Wraps the call in a composable lambda instance and invokes it directly in the given
    // composer.
    composableLambdaInstance(0, false, content).invoke(composer, 0)
}
