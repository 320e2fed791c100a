/*
 * Wraps a selection callback and one item into a no-argument function that passes that item to the
 * callback when invoked.
 */
package com.fenlavel.ui.compose.components

import app.composer.CompletableUIItem

internal class CompletableItemSelectAction(
    private val onCompletableSelected: (CompletableUIItem) -> Unit,
    private val composableItem: CompletableUIItem
) : Function0<Unit> {
    override fun invoke() {
        onCompletableSelected(composableItem)
    }
}
