package com.fenlavel.ui.compose.components

import app.chat.ui.ComposerMedia

/**
 * Binds one ComposerMedia to a callback so it can be passed as a no-argument handler that calls
 * onMediaRemoved with that media.
 */
private class MediaRemoveAction(private val onMediaRemoved: (ComposerMedia) -> Unit, private val media: ComposerMedia) : () -> Unit {
    override fun invoke() = onMediaRemoved(media)
}
