/*
 * Maps a list index to the key of the item at that index, using the key function.
 */
package com.fenlavel.ui.compose.screen.conversation

private class ItemKeyLookup(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
