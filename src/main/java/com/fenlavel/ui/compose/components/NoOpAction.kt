/*
 * Supplies a shared zero-argument callback that does nothing when invoked.
 */
package com.fenlavel.ui.compose.components

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
