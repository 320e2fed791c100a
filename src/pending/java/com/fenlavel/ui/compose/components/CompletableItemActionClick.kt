package com.fenlavel.ui.compose.components

import model.CompletableItem

/**
 * Binds one item so that its action selects that suggestion.
 */
class CompletableItemActionClick(
    private val onCompletableSelected: (CompletableItem) -> Unit,
    private val composableItem: CompletableItem
) : () -> Unit {

    override fun invoke() {
        onCompletableSelected(composableItem)
    }
}
