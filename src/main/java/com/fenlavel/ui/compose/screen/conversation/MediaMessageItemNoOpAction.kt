/*
 * Another shared no-argument action; invoking it has no effect.
 */
package com.fenlavel.ui.compose.screen.conversation

internal object MediaMessageItemNoOpAction : () -> Unit {
    override operator fun invoke() {}
}
