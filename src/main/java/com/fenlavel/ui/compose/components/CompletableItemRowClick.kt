/*
 * A row-level click handler: invoking it reports its stored item through the selection callback.
 */
package com.fenlavel.ui.compose.components

import app.composer.CompletableUIItem

class CompletableItemRowClick(
    private val onCompletableSelected: (CompletableUIItem) -> Unit,
    private val composableItem: CompletableUIItem
) : () -> Unit {

    override fun invoke() {
        onCompletableSelected(composableItem)
    }
}
