/*
 * Draws a round contact avatar: a gradient-filled circle in which Coil loads the picture from
 * pictureUri, and the name's first letter appears instead if the load fails. A remembered
 * AvatarState links the two layers: the image's content lambda copies the painter's state into it,
 * and the Box reads it on recomposition to decide whether to draw the letter.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.bubble.AvatarState
import app.ui.hilt.AvatarPictureInfo
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 Composable of Profile picture.
 Shows the picture once it has loaded.
 If failure, show the initial as a placeholder.
 */
@Composable
fun ContactAvatar(
    pictureInfo: AvatarPictureInfo,
    size: Dp = 28.dp,
    fontSize: TextUnit = 18.sp,
    backgroundBrush: Brush = Brush.linearGradient(listOf(Color(0xFFA042EA), Color(0xFF6152F2)))
) {
    // Starts as Loading, so only the background shows until Coil reports a result; remember keeps
    // the value across recompositions.
    val avatarState = remember {
        mutableStateOf<AvatarState>(AvatarState.Loading)
    }

    // Clip comes before size and background, so the gradient and both children are cut to a circle
    // of the given diameter, 28 dp by default.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(size)
            .background(backgroundBrush),
        contentAlignment = Alignment.Center
    ) {
        // The letter is emitted before the image, so it sits beneath it; it appears only in the
        // Error state, when the image draws nothing.
        if (avatarState.value is AvatarState.Error) {
            Text(
                text = pictureInfo.firstLetterOfName.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = TextStyle(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                ),
            )
        }
        val ctx = LocalContext.current;

        // Both caches are enabled, so the same pictureUri shown again can be served without a new
        // download; crossfade(100) fades the picture in over 100 ms.
        val request = ImageRequest.Builder(ctx)
            .data(pictureInfo.pictureUri)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(100)
            .build()

        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(CircleShape),
            contentScale = ContentScale.Crop,
        ) {
            // Mirror the painter's state so the initial is drawn when loading fails
            val state = painter.state
            // Only a successful load draws the picture, which fills the circle using Crop scaling.
            if (state is AsyncImagePainter.State.Success) {
                avatarState.value = AvatarState.Success
                SubcomposeAsyncImageContent()
            } else if (state is AsyncImagePainter.State.Error) {
                avatarState.value = AvatarState.Error
            } else {
                // Any other painter state, such as Empty or Loading, maps to Loading, which hides
                // the letter again.
                avatarState.value = AvatarState.Loading
            }
        }
    }
}
