/*
 * Binds one attachment to an onClick callback, giving a no-argument action that calls onClick with
 * that attachment.
 */
package com.fenlavel.ui.compose.screen.conversation

import com.fenlavel.sms.commands.outgoing.Message

internal class MediaMessageItemClickAction(
    private val onClick: (Message.Attachment) -> Unit,
    private val attachment: Message.Attachment,
) : () -> Unit {
    override operator fun invoke() = onClick(attachment)
}
