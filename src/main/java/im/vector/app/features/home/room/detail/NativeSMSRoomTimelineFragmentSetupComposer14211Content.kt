/*
 * Draws a conversation avatar inside a Coil SubcomposeAsyncImage, choosing by the painter's state.
 * A successful load shows the image itself. Any other state gets a placeholder: a 40dp circle with
 * a grey linear gradient and the summary's first letter in white.
 */
package im.vector.app.features.home.room.detail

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
import app.sms.SmsConversationSummary

// Shows the loaded image, otherwise a gradient circle with the conversation's letter
@Composable
private fun SubcomposeAsyncImageScope.SmsConversationFallback(smsConversationSummary: SmsConversationSummary) = painter.state.let {
    // Only the Success state counts as loaded, so loading, empty and error all fall to the
    // placeholder.
    if (it is AsyncImagePainter.State.Success) SubcomposeAsyncImageContent()
    else Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(40.dp)
            .background(brush = Brush.linearGradient(listOf(Color(0xFF949598), Color(0xFF68686D))))
            .align(Alignment.Center)
    ) {
        // The letter is centred by its own align inside the circle, while the outer align centres
        // the circle in the image's box.
        Text(
            smsConversationSummary.firstLetter,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif, lineHeight = 20.sp),
        )
    }
}
