/*
 * A single shared (Offset) -> Unit handler that ignores every offset it receives.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.ui.geometry.Offset

private object MessageComposerIgnoreOffset : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
    }
}
