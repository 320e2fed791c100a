/*
 * Turns a per-item content-type function into a lookup by list index over a fixed list.
 */
package com.fenlavel.ui.compose.screen.conversation

private class ItemContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
