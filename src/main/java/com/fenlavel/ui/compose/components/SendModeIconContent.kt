/*
 * Renders the sender avatar for a send mode inside an async-image scope. A successfully loaded
 * image is shown as is. Any other painter state gets a 32 dp gradient circle with the sender's
 * first letter in white, centred, using the same sizes, colours and text style as the completable
 * item placeholder.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import app.chat.ui.SendModeUIInfo

class SendModeIconContent(private val sendMode: SendModeUIInfo) {
    @Composable
    operator fun invoke(it: SubcomposeAsyncImageScope) {
        with(it) {
            // Only the Success state shows the image, so both loading and failed loads show the
            // letter placeholder.
            if (painter.state is AsyncImagePainter.State.Success) {
                SubcomposeAsyncImageContent()
            } else {
                // Round gradient placeholder showing the sender's first letter
                val bckg = Modifier.clip(CircleShape).size(32.dp)
                val brush = Brush.linearGradient(listOf(Color(4287927704L), Color(4285032557L)))
                val alignment = Alignment.Center
                // Clipping first confines the gradient background to the circle, and align centres
                // the circle in the image's box scope.
                val contentModifier = bckg.background(brush).align(alignment)
                // Unlike the item avatar, no cast is needed, because the send mode info already
                // supplies the letter as text.
                val sendModeIconText = sendMode.senderFirstLetter
                val fontSize = 18.sp
                Box(modifier = contentModifier) {
                    // The 20 sp line height on 18 sp text adds 2 sp of leading, and the text is
                    // centred within the circle.
                    Text(
                        sendModeIconText,
                        Modifier.align(alignment),
                        Color.White,
                        style = TextStyle(
                            fontSize = fontSize,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 20.sp
                        )
                    )
                }
            }
        }
    }
}
