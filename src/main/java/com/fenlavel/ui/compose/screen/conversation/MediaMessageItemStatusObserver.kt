/*
 * A function object whose invoke ignores every SendStatus it receives.
 */
package com.fenlavel.ui.compose.screen.conversation

import app.chat.bubble.SendStatus

object MediaMessageItemStatusObserver : (SendStatus) -> Unit {
    override fun invoke(status: SendStatus) {}
}
