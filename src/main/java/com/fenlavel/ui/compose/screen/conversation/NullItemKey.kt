/*
 * Returns null for any item, and its Nothing? return type allows no other value.
 */
package com.fenlavel.ui.compose.screen.conversation

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
