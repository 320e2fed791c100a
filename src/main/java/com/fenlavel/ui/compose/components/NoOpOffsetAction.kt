/*
 * Supplies a shared callback that takes an Offset and ignores it.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.ui.geometry.Offset

object NoOpOffsetAction : (Offset) -> Unit {
    override fun invoke(offset: Offset) {

    }
}
