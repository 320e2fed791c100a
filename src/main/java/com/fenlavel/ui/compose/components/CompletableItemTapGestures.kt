/*
 * A pointer-input block that runs tap detection with a do-nothing handler, so taps are recognised
 * but trigger no action.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class CompletableItemTapGestures : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = CompletableItemOffsetIgnore)
    }
}
