package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.lazy.LazyListState

/**
 * Every call passes the same fixed 1000 alongside lastIndex.
 */
suspend fun LazyListState.scrollToLastItem(
    lastIndex: Int
) {
    h(lastIndex, 1000)
}
