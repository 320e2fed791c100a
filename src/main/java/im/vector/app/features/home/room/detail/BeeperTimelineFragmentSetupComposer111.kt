/*
 * Runs detectTapGestures on the pointer input scope with a tap handler that ignores every tap.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.beeperTimelineFragmentSetupComposer111() {
    detectTapGestures(onTap = BeeperTimelineFragmentSetupComposer1111)
}
