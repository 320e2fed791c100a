/*
 * Draws a date label as a small rounded pill centred in a full-width box, using the theme's
 * primary content colour twice: at 70% opacity for the text and at 8% for the pill behind it.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

/**
 * The day a group of messages was sent, as a label centred over the group.
 */
@Composable
fun ConversationStickyDate(stickyDate: String) {
    val context = LocalContext.current
    // fillMaxWidth gives Alignment.Center the whole row to centre the pill in, and the 8 dp
    // vertical padding spaces it from the messages around it.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        // background comes before padding in the modifier chain, so the pill's fill also covers
        // the 10 dp by 4 dp padding around the text.
        Text(
            text = stickyDate,
            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary).copy(alpha = 0.7f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .background(ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary).copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp),
        )
    }
}
