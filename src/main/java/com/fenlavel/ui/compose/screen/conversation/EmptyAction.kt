/*
 * A single shared callback that does nothing when invoked.
 */
package com.fenlavel.ui.compose.screen.conversation

private object EmptyAction : () -> Unit {
    override fun invoke() {
        // NO OPERATION
    }
}
