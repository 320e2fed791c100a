/*
 * Renders a media message inside a conversation column. It can show a bold sender name on top,
 * then the message bubble holding the media content. When sending has failed, it adds an indicator
 * beside the bubble and an error line below it. All inputs come through the constructor, so an
 * instance is built per message and then invoked with the enclosing ColumnScope. The send status
 * drives both the animated indicator and the text under the bubble. isOutgoing sets the column
 * alignment, the row arrangement and the bubble's direction flag. The same onLongClick callback is
 * passed to both the name and the media content.
 */
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus

import coil.ImageLoader

import com.fenlavel.chat.R
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.features.room.conversation.timeline.messageBubble
import com.fenlavel.sms.commands.outgoing.Message

import im.vector.app.core.date.DateFormatter
import im.vector.app.features.themes.ThemeUtils

/**
 * Group bubble content of a media message: the sender name, the message bubble
 * and the send-failure indicator.
 */
class MediaMessageItemBubbleLayout(
    private val messageLayoutType: ClusterStyle,
    private val messageClusterType: GroupType,
    private val memberName: String?,
    private val dirty: Int,
    private val onLongClick: () -> Unit,
    private val isOutgoing: Boolean,
    private val sendMessageState: SendStatus,
    private val attachment: Message.Attachment,
    private val messageId: String,
    private val imageLoader: ImageLoader,
    private val dirty1: Int,
    private val onClick: (Message.Attachment) -> Unit,
    private val timestamp: Long?,
    private val dateFormatter: DateFormatter,
) {
    /**
     * Because this is an operator invoke, the instance is called like a function from inside a
     * Column, with that Column's scope passed in as an argument.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(receiver: ColumnScope) {
        // Makes the passed scope the implicit receiver, so the body reads like ordinary
        // ColumnScope content.
        with(receiver) {
            // The sender name appears only for layouts other than NoCluster, and only when the
            // group type is NoneGroup or TopGroup; any other GroupType leaves the name out.
            if (messageLayoutType !is ClusterStyle.ClusterType.NoCluster &&
                (messageClusterType is GroupType.NoneGroup || messageClusterType is GroupType.ClusterGroup.TopGroup)
            ) {
                // A null memberName draws nothing. The empty onClick makes a tap on the name do
                // nothing, while a long press still reaches onLongClick.
                memberName?.let { name ->
                    Text(
                        modifier =
                            Modifier
                                .padding(start = 10.dp, bottom = 2.dp)
                                .combinedClickable(
                                    onClick = {},
                                    onLongClick = onLongClick,
                                ),
                        text = name,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp,
                        maxLines = 1,
                        color =
                            ThemeUtils.getComposeColor(
                                LocalContext.current,
                                R.attr.vctr_content_primary,
                            ),
                    )
                }
            }
            InnerMessageLayout(messageLayoutType) {
                // isOutgoing picks the end side for outgoing messages and the start side
                // otherwise; the row arrangement and the bubble's message flag follow the same
                // value.
                Column(horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start) {
                    Row(
                        horizontalArrangement = if (isOutgoing) Arrangement.End else Arrangement.Start,
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // Weight with fill = false lets the bubble shrink to leave room for the
                        // failure indicator, but never stretches a small bubble to the full
                        // remaining width.
                        Box(
                            modifier = Modifier.weight(1f, fill = false),
                            propagateMinConstraints = false,
                            contentAlignment = Alignment.TopStart,
                        ) {
                            messageBubble(
                                message = isOutgoing,
                                groupType = messageClusterType,
                                bubbleStyle = BubbleStyle.PlainBubble,
                            ) {
                                // dirty and dirty1 are forwarded unchanged, and the content
                                // receives the same send status and direction as the surrounding
                                // layout.
                                MediaMessageItemContent(
                                    attachment = attachment,
                                    messageId = messageId,
                                    imageLoader = imageLoader,
                                    onLongClick = onLongClick,
                                    dirty = dirty,
                                    dirty1 = dirty1,
                                    onClick = onClick,
                                    timestamp = timestamp,
                                    dateFormatter = dateFormatter,
                                    isOutgoing = isOutgoing,
                                    sendMessageState = sendMessageState,
                                )
                            }
                        }
                        // Animates the indicator in or out as the status moves to or from Failure;
                        // the row's Bottom alignment lines it up with the bubble's bottom edge.
                        AnimatedVisibility(visible = sendMessageState is SendStatus.Failure) {
                            MediaMessageItemFailureContent(sendFailure = sendMessageState)
                        }
                    }
                    // This uses the same Failure check as the indicator above but has no
                    // animation, so the text under the row appears and disappears at once.
                    if (sendMessageState is SendStatus.Failure) {
                        Text(
                            text = stringResource(R.string.message_send_failure),
                            color =
                                colorResource(
                                    id =
                                        R.color
                                            .beeper_siren_500,
                                ),
                        )
                        // A Spacer with no size but 8dp bottom padding measures 8dp tall, so it
                        // adds a gap below the failure text only.
                        Spacer(
                            modifier =
                                Modifier.padding(
                                    top = 0.dp,
                                    start = 0.dp,
                                    end = 0.dp,
                                    bottom = 8.dp,
                                ),
                        )
                    }
                }
            }
        }
    }
}
