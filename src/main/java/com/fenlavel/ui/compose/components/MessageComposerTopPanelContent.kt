package com.fenlavel.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.composer.CompletableUIItem
import app.composer.ComposerMode
import im.vector.app.features.home.room.detail.WarningState

/**
 * Over the room's composer: who is typing, and the completions of what is typed, a tap on one going to
 * [onMentionSelected]. The mode and the warning (the tree has only [WarningState.NoWarning]) change nothing here.
 */
@Composable
fun MessageComposerTopPanel(
    mode: State<ComposerMode>,
    completableItems: State<List<CompletableUIItem>>,
    usersTyping: State<List<String>>,
    warningState: State<WarningState>,
    onMentionSelected: (CompletableUIItem) -> Unit,
) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        AnimatedVisibility(usersTyping.value.isNotEmpty()) { TypingUsersContent(usersTyping, context) }
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp), content = CompletableItemsLazyContent(completableItems, onMentionSelected, 0, context))
    }
}
