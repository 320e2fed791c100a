/*
 * Fills a lazy list with one row per current completable item. The items are read from Compose
 * state, so the list rebuilds when they change. The list is read once, and that snapshot feeds
 * both a content-type lookup and a single row renderer shared by every index.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.composer.CompletableUIItem

class CompletableItemsLazyContent(
    private val completableItems: State<List<CompletableUIItem>>,
    private val onCompletableSelected: (CompletableUIItem) -> Unit,
    private val dirty: Int,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val visibleSuggestions = completableItems.value
        val count = visibleSuggestions.size
        val completableItemsIndexContentType = CompletableItemsIndexContentType(CompletableItemsNoKey, visibleSuggestions)
        val itemRow = CompletableItemRow(
            visibleSuggestions,
            onCompletableSelected,
            dirty,
            context
        )

        // A null key means rows are identified by position. The content type comes from a function
        // that always returns null, so all rows share one type.
        lazyColumn.items(count, null, completableItemsIndexContentType) { index ->
            itemRow(this, index)
        }
    }
}
