/*
 * Draws the play glyph for a voice message's playback button, styled the same way as the pause
 * icon: primary content tint, accessibility label and circular floating-background fill.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

internal class PlayIconContent(private val context: Context) {
    @Composable
    operator fun invoke() {
        val painter: Painter = painterResource(R.drawable.ic_play_pause_play)
        val composeColor = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary)
        Icon(
            painter,
            stringResource(R.string.a11y_play_voice_message),
            Modifier
                .background(ThemeUtils.getComposeColor(context, R.attr.colorBackgroundFloating), CircleShape)
                .padding(8.dp),
            composeColor,
        )
    }
}
