/*
 * Uses the message's guid as the list key for that message.
 */
package com.fenlavel.ui.compose.screen.conversation

import app.ui.text.UIMessage

private object MessageKey : (UIMessage) -> Any {
    override fun invoke(uiMessage: UIMessage): Any = uiMessage.message.guid
}
