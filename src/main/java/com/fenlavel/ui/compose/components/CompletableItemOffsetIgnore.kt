/*
 * A tap handler that ignores the tap position and does nothing.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.ui.geometry.Offset

object CompletableItemOffsetIgnore : (Offset) -> Unit {
    override fun invoke(it: Offset) {
    }
}
