/*
 * Bundles one item with a selection callback as a no-argument function, so calling it reports that
 * item.
 */
package com.fenlavel.ui.compose.components

import app.composer.CompletableUIItem

class CompletableItemActionClick(
    private val onCompletableSelected: (CompletableUIItem) -> Unit,
    private val composableItem: CompletableUIItem
) : () -> Unit {

    override fun invoke() {
        onCompletableSelected(composableItem)
    }
}
