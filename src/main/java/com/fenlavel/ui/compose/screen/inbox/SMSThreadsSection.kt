package com.fenlavel.ui.compose.screen.inbox

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sms.SmsConversationSummary
import coil.compose.AsyncImage
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * The inbox's list of SMS conversations, in the order given, each with its contact photo or first letter. A spinner closes the list while
 * older ones load; reaching the last conversation asks for more.
 */
@Composable
fun SMSThreadsSection(
    chats: List<SmsConversationSummary>,
    backwardPaginating: Boolean,
    onChatSelected: (SmsConversationSummary) -> Unit,
    onChatLongClick: (SmsConversationSummary) -> Unit,
    onScrolledToTheBottom: () -> Unit,
    dateFormatter: DateFormatter,
    onScreenResumedTimestamp: Long,
) {
    val listState = rememberLazyListState()
    val onBottom = rememberUpdatedState(onScrolledToTheBottom)
    LaunchedEffect(listState, chats.size) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .filter { it != null && it >= chats.size - 1 }
            .collect { onBottom.value() }
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        items(chats, key = { it.threadId }) { chat ->
            // Read with the resume time so that "today"/"yesterday" dates are formatted again on return.
            val date = remember(chat.timestamp, onScreenResumedTimestamp) {
                dateFormatter.format(chat.timestamp, DateFormatKind.ROOM_LIST)
            }
            SMSThreadRow(chat, date, onChatSelected, onChatLongClick)
        }
        if (backwardPaginating) {
            // The spinner as SMSThreadsSectionLambda draws it: that singleton wraps a lambda the compiler already made a
            // composable lambda of, and calling it with the item's scope fails its arity check.
            item { Box(Modifier.fillMaxWidth().padding(vertical = 16.dp)) { CircularProgressIndicator(Modifier.align(Alignment.Center)) } }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SMSThreadRow(
    chat: SmsConversationSummary,
    date: String,
    onChatSelected: (SmsConversationSummary) -> Unit,
    onChatLongClick: (SmsConversationSummary) -> Unit,
) {
    val weight = if (chat.hasUnread) FontWeight.Bold else FontWeight.Normal
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = { onChatSelected(chat) }, onLongClick = { onChatLongClick(chat) })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            modifier = Modifier.size(48.dp).clip(CircleShape).background(MaterialTheme.colors.primary),
            contentAlignment = Alignment.Center,
        ) {
            Text(chat.firstLetter, color = MaterialTheme.colors.onPrimary)
            // The contact's photo, when the conversation has one, covers the letter once loaded.
            chat.avatarUrl?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(chat.name, fontWeight = weight, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(chat.lastMessage.toString(), fontWeight = weight, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text(date, style = MaterialTheme.typography.caption)
    }
}
