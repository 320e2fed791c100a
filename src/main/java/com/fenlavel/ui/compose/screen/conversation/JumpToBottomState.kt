package com.fenlavel.ui.compose.screen.conversation

/** Whether the conversation offers a jump to its newest message, and for how many new ones. */
sealed class JumpToBottomState {
    object Hidden : JumpToBottomState()
    data class Visible(val newMessages: Int) : JumpToBottomState()
}
