package com.fenlavel.features.room.conversation.timeline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType

/** The bubble of a media message: the built [MessageBubble] under the names the media rows call it by. */
@Composable
fun messageBubble(message: Boolean, groupType: GroupType, bubbleStyle: BubbleStyle, content: @Composable BoxScope.() -> Unit) =
    MessageBubble(message, groupType, bubbleStyle, content = content)
