/*
 * Lays out chat messages in a group timeline. BeeperGroupBubbleLayout picks a top gap from the
 * message's GroupType. For TypedCluster messages it passes the content through
 * LayoutIngoingGroupMessage, next to either the sender picture or an equally wide blank slot.
 * Other cluster types get the content in a bare column. BeeperGroupMessageLayout is the clickable
 * wrapper that indents the content and aligns it to one side, depending on whether the type is
 * TypedCluster or NoCluster.
 */
package com.fenlavel.features.room.conversation.timeline

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.PictureInfo
import ui.CoroutineUtils

@Composable
fun BeeperGroupBubbleLayout(
  pictureInfo: PictureInfo,
  type: ClusterStyle.ClusterType,
  clusterType: GroupType,
  modifier: Modifier = Modifier,
  content: @Composable (ColumnScope.() -> Unit)
) {
  // Top spacing depends on where the message sits within its group
  val paddingModifier = when (clusterType) {
    // For example, a BottomGroup message gets a 2dp gap. The when has no else branch, so adding a
    // GroupType subtype will not compile until it is given a spacing here.
    GroupType.ClusterGroup.MiddleClusterGroup, GroupType.ClusterGroup.BottomGroup -> 2.dp
    GroupType.ClusterGroup.TopGroup, GroupType.NoneGroup, GroupType.GroupKind.LastGroup,
    GroupType.GroupKind.FirstGroup, GroupType.GroupKind.SeparateGroup -> 4.dp

    GroupType.GroupKind.MiddleGroup, GroupType.GroupKind.OnlyGroup, GroupType.GroupKind.SingleGroup -> 0.dp
  }
  // The top padding is applied before the caller's modifier, so any background or padding the
  // caller passes sits inside the group gap.
  Column(
    modifier = Modifier
      .padding(top = paddingModifier)
      .then(modifier),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    InnerMessageLayout(
      type
    ) {
      if (type is ClusterStyle.ClusterType.TypedCluster) {
        LayoutIngoingGroupMessage(
          trailingContent = {
            val clusterType = type.clusterType
            if (!(clusterType is GroupType.NoneGroup) && clusterType !is GroupType.ClusterGroup.BottomGroup) {
              // Every inner cluster type except NoneGroup and BottomGroup gets a blank slot
              // (16dp start padding, 28dp width) so the bubble keeps the same indent as rows that
              // show an avatar. This clusterType is type.clusterType and shadows the parameter.
              CoroutineUtils.emptyAvatar(Modifier.padding(start = 16.dp).width(28.dp))
            } else {
              // Reached only when type.clusterType is NoneGroup or BottomGroup, so only those rows
              // draw the sender picture.
              MessageAvatar(pictureInfo = pictureInfo)
            }
          },
          content = {
            Column(
              modifier = Modifier,
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start,
            ) {
              content()
            }
          }
        )
      } else {
        Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          content()
        }
      }
    }
  }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BeeperGroupMessageLayout(
  type: ClusterStyle.ClusterType,
  onMessageClicked: () -> Unit,
  onMessageLongClicked: () -> Unit,
  content: @Composable (ColumnScope.() -> Unit)
) {
  // TypedCluster leaves 36dp free at the end and NoCluster leaves 36dp at the start. With no else
  // branch, these two cases must cover every ClusterType subtype.
  val paddingValues = when (type) {
    is ClusterStyle.ClusterType.TypedCluster -> {
      PaddingValues(end = 36.dp)
    }

    is ClusterStyle.ClusterType.NoCluster -> {
      PaddingValues(start = 36.dp)
    }
  }
  // NoCluster content is pushed to the end edge, opposite its start indent, while TypedCluster
  // content stays at the start.
  val horizontalAlignment = if (type is ClusterStyle.ClusterType.NoCluster) {
    Alignment.End
  } else {
    Alignment.Start
  }
  // combinedClickable comes before padding, so taps on the 36dp indent also fire the callbacks.
  // heightIn keeps even empty content at least 24dp tall.
  Column(
    modifier = Modifier
      .combinedClickable(
        onClick = onMessageClicked,
        onLongClick = onMessageLongClicked,
      )
      .padding(
        paddingValues
      )
      .heightIn(min = 24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = horizontalAlignment,
  ) {
    content()
  }
}


@Composable
fun LayoutIngoingGroupMessage(
  trailingContent: @Composable (BoxScope.() -> Unit),
  content: @Composable (BoxScope.() -> Unit)
) {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Aligning this box to Bottom inside a Top-aligned Row puts the avatar slot level with the
    // lower edge of a tall bubble.
    Box(
      modifier = Modifier.align(Alignment.Bottom),
      contentAlignment = Alignment.TopStart,
    ) {
      trailingContent()
    }
    // weight(1f) gives the message all the width left after the avatar slot.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart,
    ) {
      content()
    }
  }
}
