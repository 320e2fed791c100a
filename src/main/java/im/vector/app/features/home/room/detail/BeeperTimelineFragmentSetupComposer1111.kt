/*
 * Provides the shared tap callback object, which ignores the tap offset entirely.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.ui.geometry.Offset

internal object BeeperTimelineFragmentSetupComposer1111 : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // No-op tap handler
    }
}
