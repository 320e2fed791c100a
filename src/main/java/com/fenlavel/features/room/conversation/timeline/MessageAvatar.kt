/*
 * Shows a round avatar for a message sender. The picture source comes from the PictureInfo variant
 * and is loaded through a Coil request with memory caching. Until the load succeeds, a gradient
 * circle with the name's first letter in white is drawn instead. Image and placeholder share the
 * same size and circular clip, so the slot keeps its size when the picture arrives.
 */
package com.fenlavel.features.room.conversation.timeline

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.bubble.PictureInfo
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import androidx.compose.foundation.layout.size

/**
 * size is read as dp, so the default 28f gives a 28.dp circle. Padding is applied before size, so
 * the default 16dp start gap sits outside that circle. The default gradient runs from Offset.Zero
 * to Offset.Infinite, which spans the whole box from top-left to bottom-right.
 */
@Composable
fun MessageAvatar(pictureInfo: PictureInfo,
                  paddingValues: PaddingValues = PaddingValues(start = 16.dp),
                  size: Float = 28f,
    backgroundBrush: Brush = Brush.linearGradient(
        colors = listOf(Color(0xFF949598), Color(0xFF68686D)),
        start = Offset.Zero, end = Offset.Infinite
    )
    ) {
    val context = LocalContext.current
    // The when is exhaustive over the two PictureInfo variants, so adding a variant needs a branch
    // here. Coil receives either the absolute path or the Uri.
    val data: Any? = when (pictureInfo) {
        is PictureInfo.PathPictureInfo -> pictureInfo.pictureAbsolutePath
        is PictureInfo.UriPictureInfo -> pictureInfo.pictureUri
    }

    val request = ImageRequest.Builder(context)
        .data(data)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    SubcomposeAsyncImage(model = request,
        contentDescription = null,
        modifier = Modifier.padding(paddingValues).size(size.dp).clip(CircleShape),
        contentScale = ContentScale.Crop,
    ) {
        // Every state other than Success falls through to the letter placeholder, including
        // loading, error and empty. A failed load therefore keeps showing the letter.
        if (painter.state is AsyncImagePainter.State.Success) {
            SubcomposeAsyncImageContent()
        } else {
            // Placeholder with the first letter while the picture is not loaded
            Box(
                modifier = Modifier.clip(CircleShape).size(size.dp).background(backgroundBrush).align(Alignment.Center)
            ) {

                Text(
                    pictureInfo.getFirstLetterOfName(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 18.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                    )
                )
            }
        }
    }
}
