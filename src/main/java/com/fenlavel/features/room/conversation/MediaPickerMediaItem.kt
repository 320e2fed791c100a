/*
 * Renders one square, clickable thumbnail of a local image or video inside the tile from
 * MediaPickerItem. Coil loads the media's content URI through the caller's ImageLoader, decodes it
 * at the tile's pixel size and keeps it in memory cache only. Nothing is drawn over the tile
 * background while loading, and an error text with the URI appears if loading fails. Video items
 * also get a play badge in the bottom-end corner, which adds the formatted duration on tiles
 * larger than 100 dp.
 */
package com.fenlavel.features.room.conversation

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import im.vector.app.features.home.room.detail.LocalMedia
import im.vector.app.features.home.room.detail.LocalMediaType
import im.vector.app.features.themes.ThemeUtils
import app.listeners.formatDuration

/**
 * mediaItemSize is in dp and sets both the layout size and the decode size. A tap anywhere on the
 * tile passes this same localMedia to onItemClicked.
 */
@Composable
fun ColumnScope.MediaPickerMediaItem(
    localMedia: LocalMedia,
    onItemClicked: (media: LocalMedia) -> Unit,
    mediaItemSize: Int,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // size comes before MediaPickerItem's own 2 dp padding, so the tap area is the full
    // mediaItemSize square while the visible rounded tile is 4 dp smaller; for example, 120 dp
    // gives a 116 dp tile.
    MediaPickerItem(
        modifier = modifier
            .size(mediaItemSize.dp)
            .clickable { onItemClicked(localMedia) }
    ) {
        Box {
            // Decode the thumbnail at the item's size in device pixels
            val mediaItemSizePx = (Resources.getSystem().displayMetrics.density * mediaItemSize.toFloat()).toInt()
            // This uses the pixel size computed above. For example, 120 dp at density 2.625 gives
            // 315 px after toInt drops the fraction, so Coil decodes a 315 by 315 bitmap instead
            // of the full-resolution file. The density comes from Resources.getSystem, not from
            // the current context.
            val request = ImageRequest.Builder(LocalContext.current)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .data(localMedia.contentUrl)
                .diskCacheKey(localMedia.contentUrl.path)
                .size(Size(mediaItemSizePx, mediaItemSizePx))
                .build()
            // Crop fills the square and cuts off the longer side of non-square media.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                content = {
                    val painterState = painter.state
                    if (painterState is AsyncImagePainter.State.Success) {
                        // Only Success draws the image. Loading and Empty states match neither
                        // branch, so the tile background stays visible until decoding finishes.
                        SubcomposeAsyncImageContent()
                    } else if (painterState is AsyncImagePainter.State.Error) {
                        // On failure, a fixed label is shown with the full content URI below it,
                        // in a color read from a theme attribute.
                        Text(
                            text = "Preview error\n${localMedia.contentUrl}",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(8.dp)
                                .fillMaxSize(),
                            color = ThemeUtils.getComposeColor(
                                context,
                                com.fenlavel.chat.R.attr.vctr_content_primary
                            ),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = 20.sp,
                            ),
                        )
                    }
                }
            )

            val mediaType = localMedia.mediaType
            // The is check smart-casts mediaType so that duration can be read below. Other media
            // types get no badge.
            if (mediaType is LocalMediaType.Video) {
                // The badge sits in the bottom-end corner, 8 dp in, with a fixed 16 dp height and
                // the dark base color at half opacity.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .height(16.dp)
                        .background(
                            color = colorResource(com.fenlavel.chat.R.color.beeper_base_dark_800).copy(alpha = 0.5f),
                            shape = RoundedCornerShape(4.dp)
                        )
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = com.fenlavel.chat.R.drawable.ic_media_play),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = colorResource(android.R.color.white)
                        )
                        // At exactly 100 dp only the play icon shows. At 101 dp and above, the
                        // formatted duration follows the icon.
                        if (mediaItemSize > 100) {
                            Text(
                                text = formatDuration(mediaType.duration),
                                modifier = Modifier.padding(horizontal = 4.dp),
                                color = colorResource(android.R.color.white),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
        }
    }
}
