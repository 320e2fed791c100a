/*
 * Draws the pause glyph for a voice message's playback button: the pause drawable tinted with the
 * theme's primary content colour, with an accessibility label, on a circular floating-background
 * fill. Both colours are read from the Context theme on each composition.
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

internal class PauseIconContent(private val context: Context) {
    @Composable
    operator fun invoke() {
        val painter: Painter = painterResource(R.drawable.ic_play_pause_pause)
        val contentDescription = stringResource(R.string.a11y_pause_voice_message)
        val composeColor = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary)
        Icon(
            painter,
            contentDescription,
            Modifier
                .background(ThemeUtils.getComposeColor(context, R.attr.colorBackgroundFloating), CircleShape)
                .padding(8.dp),
            composeColor,
        )
    }
}
