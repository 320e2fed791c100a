/*
 * Adapts a per-item content-type function to the index-based form lazy lists expect; an index
 * outside items throws.
 */
package com.fenlavel.ui.compose.components

import app.composer.CompletableUIItem

class CompletableItemsIndexContentType(
    private val contentType: (CompletableUIItem) -> Any?,
    private val items: List<CompletableUIItem>
) : (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
