package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the text draft for each composer state in the session scope.
 */
internal class SaveTextDraftHandler(
    private val sessionScope: CoroutineScope,
    private val model: BeeperMessageComposerViewModel,
) : (ComposerMode) -> Unit {
    override fun invoke(composerMode: ComposerMode) {
        // Returns at once. The text is read when the coroutine runs, not when this is called, so
        // later edits may be saved.
        sessionScope.launch {
            saveTextDraftContent(model, composerMode)
        }
    }
}
