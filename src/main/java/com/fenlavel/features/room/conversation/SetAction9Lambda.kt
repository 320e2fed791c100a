/*
 * Removes one attachment only when the composer is in Media mode and holds an equal item. It then
 * hands the view model a reducer that keeps the shorter list or returns to Regular mode; in any
 * other case nothing changes.
 */
package com.fenlavel.features.room.conversation

import app.chat.ui.ComposerMedia
import app.composer.ComposerMode

internal class SetAction9Lambda(
    private val media: ComposerMedia,
    private val model: BeeperMessageComposerViewModel,
) : (ComposerMode) -> Unit {
    override fun invoke(state: ComposerMode) {
        if (state is ComposerMode.Media && state.images.contains(media)) {
            // Only the first equal element is removed, so three images minus one leaves two.
            val newState = state.images - media
            // Removing the last attachment falls back to the regular composer
            if (newState.isNotEmpty()) {
                model.setState(SetAction9Lambda1(state, newState))
            } else {
                model.setState(SetAction9Lambda2(state))
            }
        }
    }
}
