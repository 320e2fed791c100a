package com.fenlavel.ui.compose.components

import model.CompletableItem

/**
 * Binds one item so that a row tap reports which suggestion was chosen.
 */
class CompletableItemRowClick(
    private val onCompletableSelected: (CompletableItem) -> Unit,
    private val composableItem: CompletableItem
) : () -> Unit {

    override fun invoke() {
        onCompletableSelected(composableItem)
    }
}
