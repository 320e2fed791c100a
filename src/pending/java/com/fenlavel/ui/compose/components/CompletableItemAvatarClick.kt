package com.fenlavel.ui.compose.components

import model.CompletableItem

/**
 * Binds one item so that an avatar tap selects that same suggestion.
 */
class CompletableItemAvatarClick(
    private val onCompletableSelected: (CompletableItem) -> Unit,
    private val composableItem: CompletableItem
) : () -> Unit {

    override fun invoke() {
        onCompletableSelected(composableItem)
    }
}
