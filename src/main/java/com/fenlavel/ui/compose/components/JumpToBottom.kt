package com.fenlavel.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlavel.ui.compose.screen.conversation.JumpToBottomState

/** The round button that scrolls the conversation to its newest message, shown while [jumpToBottomState] is visible. */
@Composable
fun JumpToBottomButton(
    jumpToBottomState: JumpToBottomState,
    scrollToLastItem: () -> Unit,
) {
    AnimatedVisibility(visible = jumpToBottomState is JumpToBottomState.Visible) {
        FloatingActionButton(onClick = scrollToLastItem, modifier = Modifier.padding(16.dp)) {
            expandMoreIcon()
        }
    }
}
