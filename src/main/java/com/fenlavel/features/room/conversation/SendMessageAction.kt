/*
 * Runs media sending on the IO dispatcher and suspends the caller until all items are sent.
 */
package com.fenlavel.features.room.conversation

import android.text.SpannableString
import app.composer.ComposerMode
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Sends the media composer's content off the main thread.
 */
internal suspend fun sendMessageInBackground(
    model: BeeperMessageComposerViewModel,
    state: ComposerMode,
    text: SpannableString,
    isMarkdownEnabled: Boolean,
) {
    withContext(
        Dispatchers.IO
    ) {
        // Callers must pass a Media mode; any other mode fails the cast with ClassCastException.
        sendMediaItems(model, state as ComposerMode.Media, text, isMarkdownEnabled)
    }
}
