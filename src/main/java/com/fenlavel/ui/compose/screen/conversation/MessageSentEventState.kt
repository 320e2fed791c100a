/*
 * Two states, IDLE and SENT, for a message-sent event.
 */
package com.fenlavel.ui.compose.screen.conversation

enum class MessageSentEventState {

    IDLE,

    SENT
}
