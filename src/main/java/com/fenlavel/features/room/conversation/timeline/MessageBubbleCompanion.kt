package com.fenlavel.features.room.conversation.timeline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus

/** The bubble of a media message: the built [MessageBubble] under the names the media rows call it by. */
@Composable
fun messageBubble(message: Boolean, groupType: GroupType, bubbleStyle: BubbleStyle, content: @Composable BoxScope.() -> Unit) =
    MessageBubble(message, groupType, bubbleStyle, content = content)

/** The bubble of a text message: the built [MessageBubble] under the names the text rows call it by (the send state is drawn by their content). */
@Composable
fun MessageBubble(messageClusterType: GroupType, messageLayoutType: ClusterStyle, shouldShowSendStatus: Boolean, messageSendState: SendStatus, isOutgoing: Boolean,
        bubbleBackgroundType: BubbleStyle, content: @Composable BoxScope.() -> Unit) = MessageBubble(isOutgoing, messageClusterType, bubbleBackgroundType, content = content)

/** The send state's icon under the names the media bubble calls it by: [size] in dp, a tap on it goes to [onSendStatusClick]. */
@Composable
fun SendMessageStatusUi(sendStatus: SendStatus, onSendStatusClick: () -> Unit, size: Int) =
    Box(Modifier.clickable(onClick = onSendStatusClick)) { SendMessageStatusUi(sendStatus, {}, size.dp) }
