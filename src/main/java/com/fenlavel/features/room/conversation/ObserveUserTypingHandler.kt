package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Reports typing in the background whenever the composer holds any text.
 */
internal suspend fun observeUserTyping(model: BeeperMessageComposerViewModel, composerMode: ComposerMode) {
    // Any character counts, including whitespace. Empty text reports nothing.
    if (composerMode.textFieldState.text.length > 0) {
        // Runs on the Dispatchers.IO context without waiting, so callers never suspend here.
        model.viewModelScope.launch(Dispatchers.IO) {
            observeUserTypingDraft(model)
        }
    }
}
