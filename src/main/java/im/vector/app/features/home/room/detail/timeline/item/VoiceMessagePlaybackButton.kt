/*
 * Draws a play or pause icon button for a voice message, chosen by the drawable resource passed
 * in; either button builds its click handler from the given callback and remembers it.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenlavel.chat.R

internal class VoiceMessagePlaybackButton(
    private val onPlaybackControlButtonClicked: () -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(@DrawableRes playbackControlButtonIconRes: Int) {
        // Any resource other than the play and pause drawables draws no button at all.
        if (playbackControlButtonIconRes == R.drawable.ic_play_pause_play) {
            IconButton(
                onClick = remember(onPlaybackControlButtonClicked) {
                    PlaybackControlClick(onPlaybackControlButtonClicked)
                },
                content = {
                    PlayIconContent(context)()
                }
            )
        } else if (playbackControlButtonIconRes == R.drawable.ic_play_pause_pause) {
            IconButton(
                onClick = remember(onPlaybackControlButtonClicked) {
                    PlaybackControlClick2(onPlaybackControlButtonClicked)
                },
                content = {
                    PauseIconContent(context)()
                }
            )
        }
    }
}
