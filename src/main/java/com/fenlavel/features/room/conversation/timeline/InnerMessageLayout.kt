package com.fenlavel.features.room.conversation.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.bubble.ClusterStyle

/** Holds a message's bubble column inside its row layout; nothing in the tree tells a layout of its own per [ClusterStyle]. */
@Composable
fun InnerMessageLayout(
    messageLayoutType: ClusterStyle,
    modifier: Modifier = Modifier,
    content: @Composable (BoxScope.() -> Unit)
) {
    Box(modifier, content = content)
}

/** [InnerMessageLayout] under the names the media rows call it by; nothing in the tree tells what their [flag] changes. */
@Composable
fun InnerMessageLayout(type: ClusterStyle, modifier: Modifier, flag: Boolean = false, content: @Composable (BoxScope.() -> Unit)) =
    InnerMessageLayout(type, modifier, content)
