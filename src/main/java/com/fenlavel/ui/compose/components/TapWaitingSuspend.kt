package com.fenlavel.ui.compose.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Consumes taps on the pointer input area without reacting to them.
 */
internal val TapWaitingSuspend: suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = TapIgnoringLambda)
}
