/*
 * A shared callback that ignores every call, with the same effect as EmptyAction.
 */
package com.fenlavel.ui.compose.screen.conversation

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // NO OPERATION
    }
}
