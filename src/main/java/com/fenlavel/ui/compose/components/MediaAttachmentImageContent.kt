/*
 * Renders the body of one composer attachment preview from a Coil subcompose image load. While the
 * image loads it shows a spinner, on success it draws the image and flips the caller's isLoaded
 * flag, and in every other state it shows a rounded placeholder card with a file icon, the file
 * name and the formatted size. The caller owns the isLoaded state and the card's dimensions.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.ui.ComposerMedia
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.SubcomposeAsyncImageContent
import com.fenlavel.chat.R
import im.vector.app.core.utils.FileSizeFormatter
import im.vector.app.features.themes.ThemeUtils
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/**
 * mediaWidth and mediaHeight are taken as dp counts and only size the fallback card; the success
 * and loading branches ignore them.
 */
@Composable
private fun MediaAttachmentImageContent(
    scope: SubcomposeAsyncImageScope,
    mediaWidth: Float,
    mediaHeight: Float,
    context: Context,
    isLoaded: MutableState<Boolean>,
    media: ComposerMedia,
) {
    // Coil's painter state decides the branch; any state other than Success or Loading, such as
    // Empty or Error, falls through to the file card.
    when (scope.painter.state) {
        is AsyncImagePainter.State.Success -> {
            // This is the only write to the caller's flag and it only ever sets true, so once an
            // image has succeeded the flag stays set even if a later state differs.
            isLoaded.value = true
            // Draws the already-loaded painter with the layout settings of the enclosing
            // SubcomposeAsyncImage.
            scope.SubcomposeAsyncImageContent()
        }
        is AsyncImagePainter.State.Loading -> {
            // A default-sized indeterminate spinner in the brand azure, not sized to the media
            // box.
            CircularProgressIndicator(color = colorResource(R.color.beeper_azure_500))
        }
        else -> {
            // Padding is applied before width and height, so it sits outside the card: with
            // mediaWidth 100f and mediaHeight 140f the card is 100×140dp and takes 108×156dp.
            // Clip, background and border share the same 8dp corner radius so the fill and outline
            // line up.
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                        .width(width = mediaWidth.dp)
                        .height(height = mediaHeight.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            color = ThemeUtils.getComposeColor(context, R.attr.beeper_room_toolbar_background),
                        )
                        .border(
                            width = 1.dp,
                            color = ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline_bg),
                            shape = RoundedCornerShape(8.dp),
                        ),
            ) {
                // Content is pinned to the top of the card, and the 24dp top padding sets it below
                // the card edge instead of centring it vertically.
                Column(
                    modifier =
                        Modifier
                            .align(alignment = Alignment.TopCenter)
                            .padding(8.dp, 24.dp, 8.dp, 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A 48dp azure disc that holds a centred 24dp white file icon.
                    Box(
                        modifier =
                            Modifier
                                .width(48.dp)
                                .height(48.dp)
                                .clip(CircleShape)
                                .background(
                                    color = colorResource(R.color.beeper_azure_500),
                                ),
                    ) {
                        Icon(
                            modifier =
                                Modifier
                                    .align(Alignment.Center)
                                    .size(24.dp),
                            painter = painterResource(R.drawable.ic_attachment_file_24dp),
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                    // The label falls back from the attachment name to the path of its query URI,
                    // and to the literal "Attached file" when both are null; long names wrap to
                    // three lines and then end with an ellipsis.
                    Text(
                        text = media.attachmentData.name ?: media.attachmentData.queryUri.path ?: "Attached file",
                        color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                    // The byte size is turned into readable text by FileSizeFormatter, and it is
                    // drawn smaller and in the muted outline color under the name.
                    Text(
                        text = FileSizeFormatter.format(context, media.attachmentData.size, true),
                        color = ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline),
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
