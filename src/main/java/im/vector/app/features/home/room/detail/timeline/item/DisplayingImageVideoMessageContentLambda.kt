/*
 * Chooses what a Coil subcompose image slot shows from the painter's current state. On success it
 * reports Loaded and draws the loaded image. On error it reports Error and draws a fixed-height
 * bordered placeholder with a red failure icon and message. In any other state it draws nothing.
 * onCoilLoaded is called from composition, so it runs again on each recomposition while the
 * painter stays in the same state.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

/**
 * onCoilLoaded is the only output besides the drawn UI. It receives Loaded or Error and is never
 * called for other painter states.
 */
internal class DisplayingImageVideoMessageContentLambda(
        private val onCoilLoaded: (MessageImageVideoItem.CoilImageState) -> Unit,
) {

    @Composable
    operator fun invoke(
            subcomposeAsyncImageScope: SubcomposeAsyncImageScope,
    ) {
        // Only Success and Error draw anything. Other painter states, such as loading, fall to the
        // empty else branch, which leaves the slot blank and skips onCoilLoaded.
        when (subcomposeAsyncImageScope.painter.state) {
            is AsyncImagePainter.State.Success -> {
                onCoilLoaded(MessageImageVideoItem.CoilImageState.Loaded)
                // Draws the image the painter has already loaded, using the sizing set on the
                // enclosing subcompose image.
                subcomposeAsyncImageScope.SubcomposeAsyncImageContent()
            }

            is AsyncImagePainter.State.Error  -> {
               onCoilLoaded(MessageImageVideoItem.CoilImageState.Error)
                // Read inside this branch because ThemeUtils needs a Context to resolve the
                // outline theme attribute into the border color.
                val context = LocalContext.current
                // Placeholder shown when the media could not be loaded
                Box(
                        modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                        width = 1.dp,
                                        color = ThemeUtils.getComposeColor(
                                                context,
                                                R.attr.beeper_composer_outline,
                                        ),
                                        shape = RoundedCornerShape(12.dp),
                                )
                                .height(144.dp),
                        contentAlignment = Alignment.Center,
                ) {
                    // Centred in the 144.dp box, with the icon stacked above the text and both
                    // centred horizontally.
                    Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Circular backdrop behind the icon. The 3.dp padding comes after the
                        // background, so it sits inside the circle, making the circle 30.dp across
                        // around the 24.dp icon.
                        Box(
                                modifier = Modifier
                                        .background(
                                                color = Color(0xFF212128).copy(alpha = 0.7f),
                                                shape = CircleShape,
                                        )
                                        .padding(3.dp)
                                        .align(Alignment.CenterHorizontally),
                        ) {
                            // The empty contentDescription gives the icon no spoken label of its
                            // own. The text below carries the message.
                            Icon(
                                    painter = painterResource(id = R.drawable.ic_sending_message_failed),
                                    contentDescription = "",
                                    modifier = Modifier
                                            .size(24.dp)
                                            .align(Alignment.Center),
                                    tint = Color.Red,
                            )
                        }
                        // Modifier order matters here: the 4.dp padding applies outside the
                        // rounded background, while the 3.dp horizontal padding applies inside it,
                        // around the text.
                        Text(
                                text = "Failed to display media preview",
                                modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(4.dp)
                                        .background(
                                                color = Color(0xFF212128).copy(alpha = 0.7f),
                                                shape = RoundedCornerShape(4.dp),
                                        )
                                        .padding(horizontal = 3.dp),
                                color = Color.Red,
                                fontSize = 11.sp,
                        )
                    }
                }
            }

            else -> {
                // noop
            }
        }
    }
}
