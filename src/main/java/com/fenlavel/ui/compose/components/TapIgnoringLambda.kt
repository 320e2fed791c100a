/*
 * Singleton tap callback that accepts a pointer offset and does nothing.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.ui.geometry.Offset

object TapIgnoringLambda : (Offset) -> Unit {
    override fun invoke(it: Offset) {}
}
