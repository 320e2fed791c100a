/*
 * Draws a bold date label at the top centre of an enclosing Box within an animated visibility
 * scope. It reads its text from lastRememberedDate, so the label recomposes whenever that state
 * changes.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R

@Composable
internal fun AnimatedVisibilityScope.BeeperTimelineFragmentSetupComposer1121711112(
    lastRememberedDate: MutableState<String>,
    thisBox: BoxScope,
) {
    val it = lastRememberedDate.value
    // Padding applied before the background stays outside the translucent pill, while padding
    // applied after it sits inside, around the text. RoundedCornerShape(8) rounds the corners by
    // eight percent of the shape size.
    Text(
        text = it,
        modifier = with(thisBox) { Modifier.align(Alignment.TopCenter) }
            .padding(top = 4.dp)
            .background(
                colorResource(R.color.beeper_base_dark_900).copy(alpha = 0.7f),
                RoundedCornerShape(8)
            )
            .padding(start = 4.dp, end = 4.dp, bottom = 2.dp),
        color = colorResource(R.color.beeper_base_light_800),
        fontWeight = FontWeight.Bold,
    )
}
