/*
 * A send-status callback that ignores the status it receives; MediaMessageItemStatusContent passes
 * it to SendMessageStatusUi.
 */
package com.fenlavel.ui.compose.screen.conversation

import app.chat.bubble.SendStatus

internal object MediaMessageItemStatusClick : (SendStatus) -> Unit {
    override operator fun invoke(it: SendStatus) {}
}
