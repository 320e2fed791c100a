/*
 * Draws the content slot for an avatar image that loads asynchronously. Once the image painter
 * reports success, the loaded image is shown. Otherwise a 32 dp circle with a two-colour gradient
 * and the item's first letter in white is drawn. An instance holds one item and is invoked inside
 * a subcompose async-image scope, so it runs again whenever the painter state changes.
 */
package com.fenlavel.ui.compose.components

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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import app.composer.CompletableUIItem
import app.composer.AvatarCompletableUIItem

class CompletableItemAvatarContent(private val composableItem: CompletableUIItem) {
    @Composable
    operator fun invoke(it: SubcomposeAsyncImageScope) {
        with(it) {
            // Loading, empty and error states all fall through to the placeholder branch; only
            // Success shows the image.
            if (painter.state is AsyncImagePainter.State.Success) {
                SubcomposeAsyncImageContent()
            } else {
                // Round gradient placeholder showing the item's initial
                val bckg = Modifier.clip(CircleShape).size(32.dp)
                // Both colours are packed ARGB longs, and with no offsets given the gradient runs
                // diagonally across the circle.
                val brush = Brush.linearGradient(listOf(Color(4287927704L), Color(4285032557L)))
                val alignment = Alignment.Center
                // Clip comes before size and background, so the gradient is painted only inside
                // the circle. Align centres the circle within the image's box scope.
                val contentModifier = bckg.background(brush).align(alignment)
                // The item must be an AvatarCompletableUIItem; any other CompletableUIItem makes this
                // cast throw.
                val initial = (composableItem as AvatarCompletableUIItem).firstLetter.toString()
                val fontSize = 18.sp
                Box(modifier = contentModifier) {
                    // The letter is centred inside the circle with the same alignment the circle
                    // uses in its parent.
                    Text(
                        initial,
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
