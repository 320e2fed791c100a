/*
 * Returns null for any input; the lazy list uses it as its content-type function.
 */
package com.fenlavel.ui.compose.components

object CompletableItemsNoKey : (Any?) -> Nothing? {
    override fun invoke(obj: Any?): Nothing? {
        return null
    }
}
