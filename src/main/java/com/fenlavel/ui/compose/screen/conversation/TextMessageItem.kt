/*
 * Renders one text message in a conversation timeline, using a direct-message layout or a group
 * layout chosen by the ClusterStyle subtype. The message's MessageStatus is first mapped to a
 * SendStatus, which drives three AnimatedVisibility blocks: a small status icon next to the
 * timestamp inside the bubble, a 16dp failure icon beside the bubble, and a failure line below it.
 * Both layouts draw the same bubble content, and the group layout adds an avatar plus the sender's
 * name at the top of a cluster. The two failure lambdas at the top emit their text and spacer into
 * whichever AnimatedVisibility scope invokes them.
 */
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.PictureInfo
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.BeeperDMBubbleLayout
import com.fenlavel.features.room.conversation.timeline.BeeperDMLayout
import com.fenlavel.features.room.conversation.timeline.BeeperGroupBubbleLayout
import com.fenlavel.features.room.conversation.timeline.BeeperGroupMessageLayout
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import com.fenlavel.features.room.conversation.timeline.Timestamp
import com.fenlavel.sms.commands.outgoing.MessageStatus
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.themes.ThemeUtils
import theme.textColor

/**
 * Emits the Text and the Spacer without a wrapping Column, so how they stack depends on the
 * caller's layout, unlike the media variant.
 */
val textMessageSendFailure: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(text = stringResource(R.string.message_send_failure), color = colorResource(R.color.beeper_siren_500))
    Spacer(modifier = Modifier.padding(bottom = 8.dp))
}

/**
 * Same content as textMessageSendFailure.
 */
val secondaryTextMessageSendFailure: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(text = stringResource(R.string.message_send_failure), color = colorResource(R.color.beeper_siren_500))
    Spacer(modifier = Modifier.padding(bottom = 8.dp))
}

/**
 * The ExperimentalFoundationApi opt-in covers the combinedClickable used on the sender name.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextMessageItem(
    messageLayoutType: ClusterStyle,
    messageClusterType: GroupType,
    isOutgoing: Boolean,
    bubbleBackgroundType: BubbleStyle,
    text: CharSequence,
    timestamp: Long?,
    memberName: String?,
    pictureUri: Uri?,
    messageStatus: MessageStatus,
    dateFormatter: DateFormatter,
    useBigFont: Boolean = false,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Incoming messages always map to Read, which hides every status indicator below. For outgoing
    // ones, Sent becomes Delivered, Waiting becomes Sending and Failed becomes a Failure. Example:
    // outgoing Waiting gives Sending, so only the inline icon shows; outgoing Failed hides the
    // inline icon and shows the side icon and the failure line.
    val sendMessageState: SendStatus = if (!isOutgoing) {
        SendStatus.Read
    } else {
        when (messageStatus) {
            is MessageStatus.Sent -> SendStatus.Delivered
            is MessageStatus.Waiting -> SendStatus.Sending
            is MessageStatus.Failed -> SendStatus.Failure(null, null, null, true, false, false)
        }
    }
    // Only the ClusterLayout and ClusterType subtypes draw anything; any other ClusterStyle falls
    // to the else branch and renders nothing.
    when (messageLayoutType) {
        is ClusterStyle.ClusterLayout -> {
            // Direct-message branch: the outer layout takes click and long click for the whole
            // item, and there is no avatar or sender name.
            BeeperDMLayout(messageLayoutType, onClick, onLongClick) {
                BeeperDMBubbleLayout(messageClusterType) {
                    InnerMessageLayout(
                        messageLayoutType = messageLayoutType,
                    ) {
                        // Outgoing messages align to the end edge and incoming ones to the start
                        // edge, for both the column and the row that holds the bubble and the
                        // failure icon.
                        val columnAlignment = if (isOutgoing) Alignment.End else Alignment.Start
                        val rowArrangement = if (isOutgoing) Arrangement.End else Arrangement.Start
                        Column(horizontalAlignment = columnAlignment) {
                            Row(
                                horizontalArrangement = rowArrangement,
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                // weight(1f, fill = false) lets the bubble take at most the width
                                // left beside the failure icon, but no more than its content
                                // needs, so long text wraps rather than pushing the icon out of
                                // the row.
                                Box(modifier = Modifier.weight(1f, fill = false)) {
                                    MessageBubble(isOutgoing, messageClusterType, bubbleBackgroundType) {
                                        // Font size is 44sp when useBigFont is set and 15sp
                                        // otherwise. Text and links share the incoming or outgoing
                                        // text colour, and long presses on the text are forwarded
                                        // to onLongClick.
                                        LinkifyText(
                                            text = text.toString(),
                                            modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 6.dp),
                                            fontSize = if (useBigFont) 44.sp else 15.sp,
                                            color = textColor(isOutgoing),
                                            linkColor = textColor(isOutgoing),
                                            onLongClick = onLongClick,
                                        )
                                        // Placed at the bottom-end corner of the bubble's content
                                        // area, holding the timestamp and the inline status icon.
                                        Row(
                                            modifier = Modifier
                                                .padding(end = 5.dp, bottom = 5.dp)
                                                .align(Alignment.BottomEnd),
                                            verticalAlignment = Alignment.Bottom,
                                        ) {
                                            // The timestamp is omitted when null; otherwise it is
                                            // formatted as MESSAGE_SIMPLE.
                                            if (timestamp != null) {
                                                Timestamp(
                                                    dateFormatter.format(timestamp, DateFormatKind.MESSAGE_SIMPLE),
                                                    isOutgoing,
                                                )
                                            }
                                            // Visible only for Sending and Delivered. Read (every
                                            // incoming message) and Failure hide it, and a failure
                                            // is shown outside the bubble instead.
                                            AnimatedVisibility(
                                                visible = sendMessageState !is SendStatus.Read && sendMessageState !is SendStatus.Failure
                                            ) {
                                                Box(modifier = Modifier.padding(start = 4.dp, bottom = 2.dp)) {
                                                    SendMessageStatusUi(sendMessageState, {})
                                                }
                                            }
                                        }
                                    }
                                }
                                // True only for an outgoing Failed message; the side icon then
                                // sits 7dp from the bubble here, against 4dp in the group branch.
                                val failed = sendMessageState is SendStatus.Failure
                                AnimatedVisibility(visible = failed) {
                                    Box(modifier = Modifier.padding(start = 7.dp)) {
                                        SendMessageStatusUi(sendMessageState, {}, 16.dp)
                                    }
                                }
                            }
                            // Shown under the bubble on the same condition as the side icon, so
                            // the two appear and disappear together.
                            AnimatedVisibility(visible = sendMessageState is SendStatus.Failure) {
                                Text(text = "Failed to send")
                            }
                        }
                    }
                }
            }
        }

        is ClusterStyle.ClusterType -> {
            // Group branch: the bubble layout also receives an avatar built from avatarLetter and
            // pictureUri, with the cluster style and group type deciding its placement.
            BeeperGroupMessageLayout(messageLayoutType, onClick, onLongClick) {
                // Avatar placeholder is the first letter of the member name, or "#" without one
                val avatarLetter = memberName?.firstOrNull()?.toString() ?: "#"
                BeeperGroupBubbleLayout(
                    PictureInfo.UriPictureInfo(avatarLetter, pictureUri),
                    messageLayoutType,
                    messageClusterType,
                ) {
                    // The sender name appears only when the layout is clustered and this message
                    // stands alone (NoneGroup) or tops a cluster, so a run of messages shows the
                    // name once. A null memberName shows none.
                    if (messageLayoutType !is ClusterStyle.ClusterType.NoCluster) {
                        if (messageClusterType is GroupType.NoneGroup || messageClusterType is GroupType.ClusterGroup.TopGroup) {
                            // Sender Name
                            if (memberName != null) {
                                // A tap on the name does nothing because onClick is empty, while a
                                // long press goes to onLongClick like the rest of the message. The
                                // name is cut to one line.
                                Text(
                                    text = memberName,
                                    modifier = Modifier
                                        .padding(start = 10.dp, bottom = 2.dp)
                                        .combinedClickable(onLongClick = onLongClick, onClick = {}),
                                    color = ThemeUtils.getComposeColor(LocalContext.current, R.attr.vctr_content_primary),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 20.sp,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                    // Only the column alignment follows isOutgoing here; the row below has no
                    // horizontal arrangement, unlike the direct-message branch.
                    val columnAlignment = if (isOutgoing) Alignment.End else Alignment.Start
                    InnerMessageLayout(
                        messageLayoutType = messageLayoutType,
                    ) {
                        Column(horizontalAlignment = columnAlignment) {
                            Row(verticalAlignment = Alignment.Bottom) {
                                // Same bubble content as the direct-message branch, so a change to
                                // one usually needs mirroring in the other.
                                Box(modifier = Modifier.weight(1f, fill = false)) {
                                    MessageBubble(isOutgoing, messageClusterType, bubbleBackgroundType) {
                                        LinkifyText(
                                            text = text.toString(),
                                            modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 6.dp),
                                            fontSize = if (useBigFont) 44.sp else 15.sp,
                                            color = textColor(isOutgoing),
                                            linkColor = textColor(isOutgoing),
                                            onLongClick = onLongClick,
                                        )
                                        Row(
                                            modifier = Modifier
                                                .padding(end = 5.dp, bottom = 5.dp)
                                                .align(Alignment.BottomEnd),
                                            verticalAlignment = Alignment.Bottom,
                                        ) {
                                            if (timestamp != null) {
                                                Timestamp(
                                                    dateFormatter.format(timestamp, DateFormatKind.MESSAGE_SIMPLE),
                                                    isOutgoing,
                                                )
                                            }
                                            // Same rule as in the direct-message branch: hidden
                                            // for Read and Failure.
                                            AnimatedVisibility(
                                                visible = sendMessageState !is SendStatus.Read && sendMessageState !is SendStatus.Failure
                                            ) {
                                                Box(modifier = Modifier.padding(start = 4.dp, bottom = 2.dp)) {
                                                    SendMessageStatusUi(sendMessageState, {})
                                                }
                                            }
                                        }
                                    }
                                }
                                val failed = sendMessageState is SendStatus.Failure
                                AnimatedVisibility(visible = failed) {
                                    Box(modifier = Modifier.padding(start = 4.dp)) {
                                        SendMessageStatusUi(sendMessageState, {}, 16.dp)
                                    }
                                }
                            }
                            // Same condition as the side failure icon above it.
                            AnimatedVisibility(visible = sendMessageState is SendStatus.Failure) {
                                Text(text = "Failed to send")
                            }
                        }
                    }
                }
            }
        }

        else -> Unit
    }
}
