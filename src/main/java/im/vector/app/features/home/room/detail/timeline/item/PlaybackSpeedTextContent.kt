/*
 * Renders the given playback speed string unchanged as white text; invoke takes the RowScope of
 * the enclosing row.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class PlaybackSpeedTextContent(private val playbackSpeed: String) {
    @Composable
    operator fun invoke(button: RowScope) {
        Text(playbackSpeed, color = Color.White)
    }
}
