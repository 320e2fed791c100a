/*
 * Draws one attachment tile in a lazy list of composer media. Previewable attachments get an image
 * preview; other attachments get a file card with an icon, name and size. Every tile has a remove
 * button, and video tiles also get a duration badge. The list-item wrapper remembers the fade-in
 * flag and an isLoaded state, builds a MessageComposerMediaItem from its arguments and invokes it
 * inside AnimatedVisibility. MessageComposerMediaLoading writes isLoaded from Coil's painter
 * state, and the item reads it to decide whether the bottom-start badge shows. Taps on the tile go
 * to onMediaClicked, and taps on the close icon go to onMediaRemoved.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlavel.chat.R
import app.listeners.formatDuration
import im.vector.app.features.attachments.isPreviewable
import im.vector.app.features.themes.ThemeUtils
import im.vector.app.core.utils.formatFileSize
import app.chat.ui.ComposerMedia
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/**
 * Must be called inside a lazy list item block, because animateItemPlacement needs LazyItemScope;
 * mediaWidth and mediaHeight are read as dp and size both the preview and the file card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.MessageComposerMediaListItem(
    onMediaClicked: (ComposerMedia) -> Unit,
    media: ComposerMedia,
    mediaWidth: Float,
    mediaHeight: Float,
    imageLoader: ImageLoader,
    context: Context,
    onMediaRemoved: (ComposerMedia) -> Unit,
) {
    // Starts false so the first composition lays out an invisible tile; the SideEffect below then
    // flips it, giving AnimatedVisibility a false-to-true change that plays the 500 ms fade-in.
    var itemVisibility by remember { mutableStateOf(false) }
    // Remembered per list item so the load flag survives recomposition; the same instance is
    // handed to the item, which reads it, and to the loading content, which writes it.
    val isLoaded = remember { mutableStateOf(false) }
    AnimatedVisibility(
        visible = itemVisibility,
        modifier = Modifier.animateItemPlacement(
            spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
        ),
        enter = fadeIn(animationSpec = tween(durationMillis = 500)),
        exit = fadeOut(),
    ) {
        // A new item object is built on each recomposition and called at once with this
        // AnimatedVisibilityScope; it keeps no state of its own beyond the references passed in.
        MessageComposerMediaItem(
            onMediaClicked,
            media,
            mediaWidth,
            mediaHeight,
            imageLoader,
            context,
            isLoaded,
            onMediaRemoved,
        )(this)
    }
    // Fade the item in once it has been composed for the first time.
    SideEffect {
        // SideEffect runs after every successful composition, so later runs write the same true
        // value and do not restart the fade.
        itemVisibility = true
    }
}

/**
 * Carries the inputs for one tile and renders them through invoke; isLoaded is the same
 * MutableState instance the list item remembered, not a copy.
 */
class MessageComposerMediaItem(
    private val onMediaClicked: (ComposerMedia) -> Unit,
    private val media: ComposerMedia,
    private val mediaWidth: Float,
    private val mediaHeight: Float,
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val isLoaded: MutableState<Boolean>,
    private val onMediaRemoved: (ComposerMedia) -> Unit,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val attachmentData = media.attachmentData
        // The click area covers the whole clipped tile, including the padding around the preview;
        // the close button consumes its own taps, so they do not also reach onMediaClicked.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    onMediaClicked(media)
                },
        ) {
            if (attachmentData.isPreviewable) {
                // Turns off the memory cache and keeps the disk cache, so a recomposed tile
                // reloads through the disk cache rather than from memory; the URI path is given as
                // the memory cache key.
                val request =
                    ImageRequest.Builder(LocalContext.current)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCacheKey(attachmentData.queryUri.path)
                        .data(attachmentData.queryUri)

                // Crops the image to fill the mediaWidth by mediaHeight box, with 4 dp side and 8
                // dp vertical padding; the file-card branch repeats this padding so both kinds of
                // tile line up.
                SubcomposeAsyncImage(
                    model = request.build(),
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier =
                    Modifier
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                        .width(mediaWidth.dp)
                        .height(mediaHeight.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                ) {
                    // This content lambda runs for every painter state, so loading, error and
                    // success all pass through MessageComposerMediaLoading, which keeps isLoaded
                    // in step.
                    MessageComposerMediaLoading(
                        mediaWidth,
                        mediaHeight,
                        context,
                        isLoaded,
                        media,
                    )
                }
                // Shows a translucent circular badge at the bottom-start only when compressMedia
                // is set and the preview has loaded; if a later load fails or restarts, isLoaded
                // turns false and the badge fades out.
                AnimatedVisibility(
                    visible = media.compressMedia && isLoaded.value,
                    modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, bottom = 10.dp)
                        .background(
                            colorResource(R.color.beeper_base_dark_800).copy(alpha = 0.5f),
                            CircleShape,
                        ),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Box(
                        modifier =
                        Modifier
                            .fillMaxSize(),
                    )
                }
            } else {
                // Non-previewable attachments get a themed card with the same size and padding as
                // the preview, and a 1 dp outline that follows the 8 dp rounded corners.
                Box(
                    modifier =
                    Modifier
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                        .width(mediaWidth.dp)
                        .height(mediaHeight.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            ThemeUtils.getComposeColor(
                                context,
                                R.attr.beeper_room_toolbar_background,
                            ),
                        ).border(
                            BorderStroke(
                                1.dp,
                                ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline_bg),
                            ),
                            RoundedCornerShape(8.dp),
                        ),
                ) {
                    Column(
                        modifier =
                        Modifier
                            .align(Alignment.TopCenter)
                            .padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier =
                            Modifier
                                .width(48.dp)
                                .height(48.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.beeper_azure_500)),
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_attachment_file_24dp),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center).size(24.dp),
                                tint = Color.White,
                            )
                        }
                        // Falls back from the attachment name to the URI path and then to a fixed
                        // label, so the text is never null; long names are cut at three lines with
                        // an ellipsis.
                        val name = attachmentData.name ?: attachmentData.queryUri.path ?: "Attached file"
                        Text(
                            text = name,
                            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                        Text(
                            text = formatFileSize(context, attachmentData.size, true),
                            color = ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline),
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // Declared after the preview so it draws on top. The 14 dp top and 10 dp end padding
            // are the preview's 8 dp and 4 dp padding plus 6 dp, which places the 16 dp button 6
            // dp inside the image's top-right corner.
            IconButton(
                onClick = { onMediaRemoved(media) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 14.dp, end = 10.dp)
                    .size(16.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                )
            }

            // Only video attachments get the play-icon badge; it is declared last so it draws
            // above the preview or card at the bottom-end.
            if (attachmentData.type == ContentAttachmentData.Type.VIDEO) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(10.dp)
                        .height(16.dp)
                        .background(
                            colorResource(R.color.beeper_base_dark_800).copy(alpha = 0.5f),
                            RoundedCornerShape(4.dp),
                        ),
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 2.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_media_play),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = colorResource(android.R.color.white),
                        )
                        // A missing duration is shown as formatDuration(0) rather than hiding the
                        // text.
                        Text(
                            text = formatDuration(attachmentData.duration ?: 0),
                            modifier = Modifier.padding(start = 4.dp),
                            color = colorResource(android.R.color.white),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }
}
