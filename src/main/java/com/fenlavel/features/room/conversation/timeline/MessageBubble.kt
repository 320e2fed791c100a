/*
 * Draws a chat bubble whose corner shape depends on its group position and message direction. The
 * bubble is filled according to its BubbleStyle, and a small tail icon is added for some
 * positions. The shape is worked out first; the modifier chain then pads, clips and fills. An
 * outer Box stacks the optional tail under the inner Box that hosts the caller's content.
 */
package com.fenlavel.features.room.conversation.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType
import com.fenlavel.chat.R

/**
 * content runs in the inner Box's BoxScope and is centred. Callers therefore add their own padding
 * and alignment inside the clipped shape.
 */
@Composable
fun MessageBubble(
    isOutgoing: Boolean,
    clusterType: GroupType,
    backgroundType: BubbleStyle,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit) {
    // Every halved corner below comes from this value: 12.dp / 2 gives 6dp.
    val defaultCornerRadius = 12.dp

    // Halved corners (12dp to 6dp) are only ever on the sender's side: end corners when outgoing,
    // start corners when incoming. GroupKind pieces square off the edges they share with a
    // neighbour: First/Last flatten the bottom, Middle has no rounding, Single/Only flatten the
    // top.
    val shape = when (clusterType) {
        // The when is used as a value, so it must cover every GroupType. A new subtype needs its
        // own shape branch here. NoneGroup and SeparateGroup get all four corners at 12dp.
        GroupType.NoneGroup, GroupType.GroupKind.SeparateGroup ->  RoundedCornerShape(defaultCornerRadius)

        // For example, outgoing TopGroup keeps three corners at 12dp and halves bottomEnd to 6dp.
        // Incoming moves the 6dp corner to bottomStart.
        GroupType.ClusterGroup.TopGroup ->  if (isOutgoing) {
            RoundedCornerShape(
                bottomStart = defaultCornerRadius,
                bottomEnd = defaultCornerRadius / 2,
                topStart = defaultCornerRadius,
                topEnd = defaultCornerRadius
            )
        } else {
            RoundedCornerShape(
                bottomEnd = defaultCornerRadius,
                bottomStart = defaultCornerRadius / 2,
                topStart = defaultCornerRadius,
                topEnd = defaultCornerRadius
            )
        }

        // BottomGroup halves both corners on the sender's side. Outgoing gives topEnd and
        // bottomEnd 6dp; incoming gives topStart and bottomStart 6dp.
        GroupType.ClusterGroup.BottomGroup ->  if (isOutgoing) {
            RoundedCornerShape(
                bottomEnd = defaultCornerRadius / 2,
                bottomStart = defaultCornerRadius,
                topStart = defaultCornerRadius,
                topEnd = defaultCornerRadius / 2
            )
        } else {
            RoundedCornerShape(
                bottomEnd = defaultCornerRadius,
                bottomStart = defaultCornerRadius / 2,
                topStart = defaultCornerRadius / 2,
                topEnd = defaultCornerRadius
            )
        }

        // MiddleClusterGroup halves only the sender-side top corner. It is also one of the two
        // positions that gets a tail below.
        GroupType.ClusterGroup.MiddleClusterGroup ->  if (isOutgoing) {
            RoundedCornerShape(
                bottomEnd = defaultCornerRadius,
                bottomStart = defaultCornerRadius,
                topStart = defaultCornerRadius,
                topEnd = defaultCornerRadius / 2
            )
        } else {
            RoundedCornerShape(
                bottomEnd = defaultCornerRadius,
                bottomStart = defaultCornerRadius,
                topStart = defaultCornerRadius / 2,
                topEnd = defaultCornerRadius
            )
        }
        // The four GroupKind branches ignore isOutgoing, so their shape is the same for both
        // directions.
        GroupType.GroupKind.LastGroup, GroupType.GroupKind.FirstGroup -> RoundedCornerShape(
            topStart = defaultCornerRadius,
            topEnd = defaultCornerRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp)

        GroupType.GroupKind.MiddleGroup -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp)

        GroupType.GroupKind.SingleGroup, GroupType.GroupKind.OnlyGroup -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = defaultCornerRadius,
            bottomEnd = defaultCornerRadius)
    }
    // Padding comes before clip, so the 4dp gap lies outside the clipped and filled area. The gap
    // is on the end side for outgoing and on the start side for incoming.
    var bubbleModifier = modifier.padding(
        if (isOutgoing) PaddingValues(end = 4.dp) else PaddingValues(start = 4.dp)).clip(shape)


    val isGradient = backgroundType is BubbleStyle.GradientBubble
    // The background is added after clip, so each fill stays inside the rounded shape. PlainBubble
    // adds no fill, so whatever is behind it shows through.
    bubbleModifier = when (backgroundType) {
        is BubbleStyle.GradientBubble -> {
            val gModifier = bubbleModifier
            gModifier.background(backgroundType.brush)
        }
        BubbleStyle.PlainBubble -> bubbleModifier
        is BubbleStyle.SolidBubble ->  bubbleModifier.background(backgroundType.color)
    }
    val wrapperModifier = Modifier.padding(horizontal = 0.dp)
    // The outer Box sizes to the inner bubble Box, including its padding. Tails are drawn only for
    // NoneGroup or MiddleClusterGroup; every other position renders just the bubble.
    Box(modifier = wrapperModifier , contentAlignment = Alignment.TopStart ) {
        // Mirrored tail at the bottom-start corner of a solid bubble
        if (backgroundType is BubbleStyle.SolidBubble && ( clusterType == GroupType.NoneGroup || clusterType==GroupType.ClusterGroup.MiddleClusterGroup )) {


            // scaleX = -1 mirrors the tail horizontally at the bottom-start corner. Its tint
            // reuses the solid bubble color, so tail and fill match.
            Icon(
                painter = painterResource(R.drawable.ic_tail_rot),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomStart)
                        .padding(start = 0.dp, bottom = 1.dp)
                        .graphicsLayer(scaleX = -1.0f, scaleY = 1.0f)
                        .size(10.dp),
                tint = backgroundType.color
            )

        }
        // Tail at the bottom-end corner of a gradient bubble
        if (isGradient && ( clusterType == GroupType.NoneGroup || clusterType==GroupType.ClusterGroup.MiddleClusterGroup )) {

            // This tail is not mirrored and sits at the bottom-end corner. Its tint is a fixed
            // color, not one taken from the gradient brush.
            Icon(
                painter = painterResource(R.drawable.ic_tail_rot),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd)
                        .padding(end = 0.dp, bottom = 1.dp)
                        .size(10.dp),
                tint = Color(0xFF6152F2)
            )

        }
        // The bubble Box is declared after the tails, so it draws on top of them. Any overlap
        // between a tail and the bubble is hidden under the bubble fill.
        Box(
            modifier = bubbleModifier,
            contentAlignment = Alignment.Center,
            content = content
        )
    }
}
