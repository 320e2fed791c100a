/*
 * Draws the send-status indicator for a media message by calling SendMessageStatusUi inside a Box
 * with 7dp start padding. It passes the status, the no-op MediaMessageItemStatusObserver and
 * 16.dp.
 */
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi

internal class MediaMessageItemStatusBubble(
    private val sendMessageState: SendStatus
) {

    @Composable
    fun Compose() {
        Box(modifier = Modifier.padding(start = 7.dp)) {
            SendMessageStatusUi(
                sendMessageState,
                MediaMessageItemStatusObserver,
                16.dp
            )
        }
    }

}
