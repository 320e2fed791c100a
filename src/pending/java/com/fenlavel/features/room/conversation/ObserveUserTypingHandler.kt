package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import kotlinx.coroutines.launch
import ny.i0_2

/**
 * Reports typing in the background whenever the composer holds any text.
 */
internal suspend fun observeUserTyping(model: BeeperMessageComposerViewModel, composerMode: ComposerMode) {
    // Any character counts, including whitespace. Empty text reports nothing.
    if (composerMode.textFieldState.text.length > 0) {
        // Runs on the i0_2.c context without waiting, so callers never suspend here.
        model.viewModelScope.launch(i0_2.c) {
            observeUserTypingDraft(model)
        }
    }
}
