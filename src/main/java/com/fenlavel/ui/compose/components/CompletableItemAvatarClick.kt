/*
 * A no-argument function object that, when called, hands its fixed item to the selection callback.
 */
package com.fenlavel.ui.compose.components

import app.composer.CompletableUIItem

class CompletableItemAvatarClick(
    private val onCompletableSelected: (CompletableUIItem) -> Unit,
    private val composableItem: CompletableUIItem
) : () -> Unit {

    override fun invoke() {
        onCompletableSelected(composableItem)
    }
}
