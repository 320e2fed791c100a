package com.fenlavel.ui.compose.components

import app.chat.ui.ComposerMedia

/**
 * Binds one ComposerMedia to a callback so it can be passed as a no-argument click handler that
 * calls onMediaClicked with that media.
 */
private class MediaClickAction(private val onMediaClicked: (ComposerMedia) -> Unit, private val media: ComposerMedia) : () -> Unit {
    override fun invoke() = onMediaClicked(media)
}
