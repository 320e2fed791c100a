/*
 * Renders one SMS/MMS thread as a screen: a toolbar built from the thread's recipients, then
 * either a spinner while the state is loading or a day-grouped lazy list of message bubbles. The
 * list's starting position comes from the unread key, or else the last key in itemKeys. Four
 * LaunchedEffect blocks share one LazyListState and one jump-to-bottom state. They scroll or show
 * the button when the newest key changes, report reaching the top, report the newest message as
 * viewed and hide the button, and nudge the list when the keyboard opens. Taps, long presses and
 * menu choices go straight back to the caller's callbacks.
 */
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.lazy.LazyListState
import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import com.fenlavel.sms.commands.outgoing.MessageStatus
import im.vector.app.core.date.DateFormatKind
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import com.fenlavel.bridge.Bridge
import com.fenlavel.chat.R
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.ui.compose.components.JumpToBottomButton
import com.fenlavel.ui.compose.components.RoomToolbar
import app.chat.ui.RoomToolbarMenuItem
import im.vector.app.core.date.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import app.ui.text.MessagesGroupedByDay
import app.sms.SmsConversationSummary
import coil.imageLoader
import app.ui.text.ConversationState
import app.ui.text.UIMessage

/**
 * Suspends until an animated scroll brings lastIndex into view, passing 1000 as the scroll offset
 * in pixels past the item's start.
 */
suspend fun LazyListState.scrollToLastItem(
    lastIndex: Int
) {
    animateScrollToItem(lastIndex, 1000)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SMSConversation(
    conversationState: ConversationState,
    keyboardState: Boolean,

    onBackClicked: () -> Unit,
    onNewMessageViewed: (String) -> Unit,
    onScrolledToTheTop: () -> Unit,
    onMediaClicked: (Message.Attachment, String, String) -> Unit,
    onMessageLongClicked: (UIMessage, SmsConversationSummary, Message.Attachment?) -> Unit,

    dateFormatter: DateFormatter,

    callContact: (() -> Unit)?,
    addContact: (() -> Unit)?,
) {
    // This scope is tied to this composable, and the scroll animations launched in it by the
    // jump-to-bottom button and the new-message effect are cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Built once for this composition. Video frames can always be decoded, while animated images
    // use ImageDecoder on API level P (28) and later and GifDecoder before that.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                add(VideoFrameDecoder.Factory())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    Column(Modifier.fillMaxSize()) {
        // Recipient names are joined with ", ", so names A and B give "A, B", and a thread with no
        // recipients shows "Unknown contact". The initial is the first character of that text, or
        // "#" when the joined text is empty.
        val avatar = conversationState.thread.recipients.map { it.name }.let {
            if (it.isNotEmpty()) it.reduce { acc, x -> "$acc, $x" } else "Unknown contact"
        }.let { name ->
            RoomToolbarState.Image(
                name = name,
                initials = name.firstOrNull()?.toString() ?: "#",
                icon = Bridge.ANDROID_SMS,
                url = conversationState.thread.avatarUrl?.toString(),
            )
        }

        // A menu entry exists only for a callback that was passed in. Ids 0 and 1 are what the
        // selection handler below matches on, so both places must stay in step.
        val menuItems = buildList {
            if (callContact != null) {
                add(RoomToolbarMenuItem(id = 0, text = stringResource(R.string.contact_call), icon = R.drawable.ic_phone))
            }
            if (addContact != null) {
                add(RoomToolbarMenuItem(id = 1, text = stringResource(R.string.contact_add_to_contacts), icon = 0))
            }
        }

        RoomToolbar(
            roomToolbarState = avatar,
            menuItems = menuItems,
            onBack = { onBackClicked() },
            onMenuItemSelected = { menuItem: RoomToolbarMenuItem ->
                when (menuItem.id) {
                    // An id with no matching entry does nothing, and a null callback is skipped.
                    0 -> callContact?.invoke()
                    1 -> addContact?.invoke()
                }
            },
        )

        // Both branches take the remaining height with weight(1f), so the toolbar keeps its own
        // size.
        when (conversationState) {
            is ConversationState.Loading -> Box(
                Modifier.fillMaxWidth().weight(1f),
            ) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }

            is ConversationState.Loaded -> {
                val allMessages = conversationState.messages

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    // Remembered without keys, so it is computed once and later changes to the
                    // unread id or the messages don't move the starting position. With an unread
                    // key it is that key's position in itemKeys, which is -1 if the key is
                    // missing. Otherwise it is the last key's position, which is -1 for an empty
                    // list. The guid lookup only feeds the log line.
                    val initialFirstVisibleItemIndex = remember {
                        val unreadId = conversationState.unreadId
                        val index = if (unreadId != null) {
                            conversationState.itemKeys.indexOf(unreadId)
                        } else {
                            conversationState.itemKeys.lastIndex
                        }
                        if (index >= 0) {
                            val guid = allMessages.flatMap { it.messages }
                                .firstOrNull { it.message.guid == conversationState.itemKeys[index] }
                                ?.message?.guid
                            Timber.v("Conversation -> initialFirstVisibleItemIndex $guid")
                        } else {
                            Timber.v("Conversation -> initialFirstVisibleItemIndex $index")
                        }
                        index
                    }

                    // Starts one item above the target, so index 7 starts the list at item 6,
                    // while an index of 0 or -1 clamps to 0.
                    val listState = rememberLazyListState(maxOf(initialFirstVisibleItemIndex - 1, 0))
                    Timber.v("Conversation-> firstVisibleItemIndex ${listState.firstVisibleItemIndex}")

                    // Shared by the button and by the effects below, which switch it between
                    // Visible and Hidden.
                    val jumpToBottomState = remember {
                        mutableStateOf<JumpToBottomState>(
                            JumpToBottomState.Hidden
                        )
                    }

                    // Render the conversation
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                    )
                    {
                        // Each day adds a sticky header keyed by its formatted day, then its
                        // messages keyed by guid. Compose requires keys to be unique across the
                        // whole list, so two days with the same formatted text, or a repeated
                        // guid, would clash.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                            state = listState,
                            reverseLayout = false,
                        ) {
                            allMessages.forEach { item ->
                                stickyHeader(
                                    key = item.formattedDay,
                                ) {
                                    Text(text = item.formattedDay)
                                }
                                items(
                                    item.messages,
                                    key = { message -> message.message.guid },
                                ) {
                                    uiMessage ->
                                    val message = uiMessage.message
                                    // The sender is found by matching a recipient's address to
                                    // sender_guid. When none matches it is null, and the bubble
                                    // gets no member name or picture.
                                    val sender = conversationState.thread.recipients.firstOrNull { it.address == message.sender_guid }
                                    // A thread with one recipient, or none, counts as a direct
                                    // chat.
                                    val direct = conversationState.thread.recipients.size <= 1
                                    val attachment = message.attachments?.firstOrNull()
                                    // Direct chats choose a cluster layout by message direction.
                                    // In group chats your own messages get no cluster, and others'
                                    // messages get a typed cluster with no group.
                                    val layoutType = when {
                                        direct -> if (message.is_from_me) ClusterStyle.ClusterLayout.SingleCluster else ClusterStyle.ClusterLayout.ClusterBubbles
                                        message.is_from_me -> ClusterStyle.ClusterType.NoCluster
                                        else -> ClusterStyle.ClusterType.TypedCluster(GroupType.NoneGroup)
                                    }
                                    // An MMS picture shows in its own row, its caption (if any) below it.
                                    val picture = attachment?.takeIf { it.mime_type?.startsWith("image/") == true }
                                    // Outgoing messages align to the end edge and incoming ones to
                                    // the start edge. Both bubbles treat a null status as Sent.
                                    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (message.is_from_me) Alignment.End else Alignment.Start) {
                                        // Only the first attachment is considered, and it becomes
                                        // a picture only when its MIME type starts with "image/".
                                        if (picture != null) MediaMessageItem(
                                            messageLayoutType = layoutType,
                                            messageClusterType = GroupType.NoneGroup,
                                            isOutgoing = message.is_from_me,
                                            attachment = picture,
                                            messageId = message.guid,
                                            timestamp = message.timestamp.toMillis().toLong(),
                                            memberName = sender?.name,
                                            pictureUri = sender?.pictureUrl,
                                            messageStatus = message.messageStatus ?: MessageStatus.Sent,
                                            dateFormatter = dateFormatter,
                                            imageLoader = LocalContext.current.imageLoader,
                                            onClick = AttachmentClick(onMediaClicked, conversationState, dateFormatter, uiMessage),
                                            onLongClick = { onMessageLongClicked(uiMessage, conversationState.thread, picture) },
                                        )
                                        // The text bubble appears when there is no picture, or
                                        // when a picture has a non-blank caption, so a picture
                                        // with blank text gets only the media row. A non-image
                                        // attachment still sits behind this bubble, and a tap on
                                        // the bubble opens it.
                                        if (picture == null || message.text.isNotBlank()) TextMessageItem(
                                            messageLayoutType = layoutType,
                                            messageClusterType = GroupType.NoneGroup,
                                            isOutgoing = message.is_from_me,
                                            bubbleBackgroundType = BubbleStyle.SolidBubble(
                                                if (message.is_from_me) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.08f)
                                            ),
                                            text = message.text,
                                            timestamp = message.timestamp.toMillis().toLong(),
                                            memberName = sender?.name,
                                            pictureUri = sender?.pictureUrl,
                                            messageStatus = message.messageStatus ?: MessageStatus.Sent,
                                            dateFormatter = dateFormatter,
                                            onClick = { attachment?.let(AttachmentClick(onMediaClicked, conversationState, dateFormatter, uiMessage)) },
                                            onLongClick = { onMessageLongClicked(uiMessage, conversationState.thread, attachment) },
                                        )
                                    }
                                }
                            }
                        }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomEnd),
                            contentAlignment = Alignment.BottomEnd,
                        ) {
                            // The button scrolls through the private helper at the bottom of this
                            // file, not through the extension function at the top.
                            JumpToBottomButton(
                                jumpToBottomState = jumpToBottomState.value,
                                scrollToLastItem = {
                                    scrollToLastItem(
                                        conversationState.itemKeys,
                                        scope,
                                        listState,
                                    )
                                },
                            )
                        }
                    }

                    // Scroll to the newest item, or show the jump button when a new incoming message arrives far from the bottom
                    LaunchedEffect(conversationState.itemKeys.lastOrNull()) {
                        // Keyed on the newest key, so this runs on first composition and again
                        // whenever a message is added at the end. Prepending older messages leaves
                        // the last key unchanged and does not rerun it.
                        Timber.tag("SMSConversation").v(
                            "LaunchedEffect should scroll or show button listItemKeys.lastOrNull(): ." +
                                conversationState.itemKeys.lastOrNull().toString() + "."
                        )
                        // Before the list has laid out any items this falls back to 0.
                        val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                        val lastIndex = conversationState.itemKeys.size - 1
                        val lastMessage = allMessages.flatMap { it.messages }.lastOrNull()
                        // An empty thread does nothing here, leaving the button as it was.
                        if (lastMessage != null) {
                            // Example: lastIndex 20 and last visible index 12 give a delta of 8.
                            // An incoming message then shows the button with a count of 1 instead
                            // of scrolling. An outgoing message, or a delta under 5, hides the
                            // button and scrolls.
                            val delta = Math.abs(lastIndex - lastVisibleIndex)
                            if (!lastMessage.message.is_from_me && delta >= 5) {
                                Timber.tag("SMSConversation").v(
                                    "AllMessages.lastIndex: $lastIndex lastVisibleIndex:$lastVisibleIndex delta: $delta (not scrolling)"
                                )
                                jumpToBottomState.value = JumpToBottomState.Visible(1)
                            } else {
                                Timber.tag("SMSConversation").v(
                                    "Messages size: ${conversationState.itemKeys.size} -> scrolling to the end of the list"
                                )
                                jumpToBottomState.value = JumpToBottomState.Hidden
                                scrollToLastItem(conversationState.itemKeys, scope, listState)
                            }
                        }
                    }

                    // When scrolled to the top, notify the caller
                    LaunchedEffect(conversationState.itemKeys.size) {
                        // Restarted whenever the message count changes. distinctUntilChanged makes
                        // the callback fire on reaching item 0, not on every frame spent there.
                        // Each restart emits the current value first, so if older messages are
                        // prepended while the list is still at the top, the callback fires again.
                        snapshotFlow {
                            listState.firstVisibleItemIndex == 0
                        }
                            .distinctUntilChanged()
                            .collect { isAtTop ->
                                if (isAtTop) {
                                    onScrolledToTheTop()
                                }
                            }
                    }

                    // Call when last item is visible
                    LaunchedEffect(conversationState.itemKeys.size) {
                        // A null index (nothing laid out) maps to 0. Once the last visible index
                        // reaches itemKeys.lastIndex (for example 9 of 10 keys), the newest key is
                        // reported as viewed and the button is hidden. With no keys lastIndex is
                        // -1, so only the button is hidden.
                        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                            .map { index -> index ?: 0 }
                            .distinctUntilChanged()
                            .collect { index ->
                                if (index >= conversationState.itemKeys.lastIndex) {
                                    conversationState.itemKeys.lastOrNull()?.let { onNewMessageViewed(it) }
                                    jumpToBottomState.value = JumpToBottomState.Hidden
                                }
                            }
                    }

                    // Runs each time keyboardState changes and acts only when it becomes true. It
                    // jumps without animation to one item past the last visible one, capped at the
                    // last key. For example, a last visible index of 10 with a lastIndex of 15
                    // goes to 11, and 15 stays at 15.
                    LaunchedEffect(keyboardState) {
                        if (keyboardState) {
                            val visibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                            visibleItemIndex?.let { index ->
                                val lastIndex = conversationState.itemKeys.size - 1
                                val targetIndex = if (index < lastIndex) index + 1 else lastIndex
                                listState.scrollToItem(targetIndex, 0)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Launches an animated scroll in the given scope and returns at once, so composables and effects
 * can call it without suspending. It targets the index equal to the number of keys, and it returns
 * that count, which callers here ignore.
 */
private fun scrollToLastItem(
    itemKeys: List<String>,
    scope: CoroutineScope,
    listState: LazyListState,
) = itemKeys.size.also { index ->
    Timber.d("RRDebug: scrollToLastItem lastIndex: $index ")
    scope.launch {
        listState.animateScrollToItem(index)
    }
}
