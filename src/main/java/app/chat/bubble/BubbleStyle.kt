/*
 * A closed set of three bubble fills: one solid color, a Compose brush such as a gradient, or no
 * fill at all.
 */
package app.chat.bubble

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

sealed class BubbleStyle {

    data class SolidBubble(val color: Color) : BubbleStyle()

    data class GradientBubble(val brush: Brush) : BubbleStyle()

    object PlainBubble : BubbleStyle()
}
