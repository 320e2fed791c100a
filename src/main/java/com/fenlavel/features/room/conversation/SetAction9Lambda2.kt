/*
 * Reducer that leaves Media mode for Regular mode, keeping only the composer's text field state.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode

internal class SetAction9Lambda2(
    private val state: ComposerMode,
) : (ComposerMode) -> ComposerMode {
    override fun invoke(current: ComposerMode): ComposerMode = ComposerMode.Regular(
        state.textFieldState,
    )
}
