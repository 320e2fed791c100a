/*
 * Builds the composable content of a day group's sticky header, which shows that group's formatted
 * day label through ConversationStickyDate.
 */
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.text.MessagesGroupedByDay
import im.vector.app.features.home.room.detail.timeline.item.ConversationStickyDate

private fun stickyHeaderContent(
    messagesGroupedByDay: MessagesGroupedByDay,
): @Composable LazyItemScope.() -> Unit = {
    ConversationStickyDate(messagesGroupedByDay.formattedDay)
}
