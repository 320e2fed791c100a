package com.fenlavel.features.room.conversation.timeline

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType

/**
 * The direct chat's counterpart of [BeeperGroupMessageLayout]: a sent message ([ClusterStyle.ClusterLayout.SingleCluster])
 * keeps 36dp free at its start and sits at the end, a received one keeps the gap at its end.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BeeperDMLayout(
    type: ClusterStyle.ClusterLayout,
    onMessageClicked: () -> Unit,
    onMessageLongClicked: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)
) {
    val sent = type is ClusterStyle.ClusterLayout.SingleCluster
    Column(
        modifier = Modifier
            .combinedClickable(onClick = onMessageClicked, onLongClick = onMessageLongClicked)
            .padding(if (sent) PaddingValues(start = 36.dp) else PaddingValues(end = 36.dp))
            .heightIn(min = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (sent) Alignment.End else Alignment.Start,
    ) {
        content()
    }
}

/** The direct chat's counterpart of [BeeperGroupBubbleLayout], without the avatar: the same top spacing by group place. */
@Composable
fun BeeperDMBubbleLayout(
    type: GroupType,
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope.() -> Unit)
) {
    val top = when (type) {
        GroupType.ClusterGroup.MiddleClusterGroup, GroupType.ClusterGroup.BottomGroup -> 2.dp
        GroupType.GroupKind.MiddleGroup, GroupType.GroupKind.OnlyGroup, GroupType.GroupKind.SingleGroup -> 0.dp
        else -> 4.dp
    }
    Column(modifier = Modifier.padding(top = top).then(modifier), content = content)
}
