/*
 * A single shared no-argument action whose invoke does nothing.
 */
package com.fenlavel.ui.compose.screen.conversation

internal object MediaMessageItemNoOp : () -> Unit {
    override operator fun invoke() {}
}
