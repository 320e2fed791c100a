/*
 * Draws a reply-style preview panel above the message composer for the current special send mode.
 * The class keeps the mode state, a context, an exit callback and a fixed mode. Content reads the
 * state each time it composes, so the panel redraws whenever the mode changes. The panel stacks a
 * header row, with the mode icon and label, over a rounded card that holds the sender's avatar,
 * name, quoted text and a button that passes the fixed mode back to the exit callback.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils
import app.chat.ui.SendModeUIInfo
import app.composer.ComposerMode

/**
 * Holding the State rather than its value lets each recomposition of Content pick up the newest
 * mode. The last parameter is the fixed mode handed to exitSpecialMode on tap.
 */
internal class MessageComposerTopPanelLambda6(private val lastRelatedSendMode: State<SendModeUIInfo?>,private val context: Context,private val exitSpecialMode: (ComposerMode) -> Unit,private val beeperSendMode: ComposerMode) {

     @Composable
     fun Content(scope: AnimatedVisibilityScope) {
        // With no mode info, the function returns before emitting anything, so the panel takes no
        // space instead of showing an empty card.
        val lastRelatedSendMode = lastRelatedSendMode.value ?: return
        val utils = ThemeUtils
        Column {
            Spacer(modifier = Modifier.height(8.dp))
            // iconPadding serves twice, as the header row's bottom gap and as the gap between icon
            // and label, so the two stay equal.
            val iconPadding = 4.dp
            val startPadding = 16.dp
            Row(
                modifier = Modifier.padding(
                    start = startPadding,
                    end = startPadding,
                    bottom = iconPadding,
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The padding is applied after size, so the 4.dp gap comes out of the 20.dp box
                // and the glyph is drawn 16.dp wide.
                Icon(
                    painter = painterResource(id = lastRelatedSendMode.modeIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = iconPadding),
                    tint = colorResource(id = R.color.beeper_azure_500)
                )
                // Limited to one ellipsized line so a long mode label cannot make the header
                // taller.
                Text(
                    text = lastRelatedSendMode.modeText,
                    modifier = Modifier.padding(vertical = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(id = R.color.beeper_azure_500),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }

            // Modifier order matters here. The first padding leaves 16.dp margins outside the
            // clipped, tinted card, and the trailing 8.dp start padding insets the avatar inside
            // the background.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(utils.getComposeColor(context, R.attr.beeper_favorites_background))
                    .padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {


                // The request enables disk caching, so an avatar URL shown again need not be
                // fetched again.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(lastRelatedSendMode.senderAvatarUrl)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    content = {
                        // Falls back to the sender's initial until the avatar is loaded
                        if (painter.state is AsyncImagePainter.State.Success) {
                            SubcomposeAsyncImageContent()
                        } else {
                            // Shown for every state other than Success, including loading and
                            // error. For example, take(1) of "Ann" gives "A", and an empty name
                            // gives no text.
                            Text(text = lastRelatedSendMode.senderName.take(1))
                        }
                    }
                )

                // weight(1f) gives this column all the width left over by the avatar and the
                // button, so long text ellipsizes instead of pushing the button off the card.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = lastRelatedSendMode.senderName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = utils.getComposeColor(
                                context,
                                R.attr.vctr_content_primary
                            ),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.SansSerif
                        )
                    )

                    // Shows at most four lines of the quoted text, then an ellipsis, which caps
                    // the card's height for long messages.
                    Text(
                        text = lastRelatedSendMode.replyToText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = TextStyle(
                            color = utils.getComposeColor(
                                context,
                                R.attr.vctr_content_secondary
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif
                        )
                    )
                }

                // The tap only hands the fixed mode to exitSpecialMode. The panel does not clear
                // the state itself and disappears only once the callback changes it.
                IconButton(onClick = {
                    exitSpecialMode.invoke(beeperSendMode)
                }) {
                    Text("")
                }
            }
        }
    }
}
