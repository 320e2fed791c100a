/*
 * Draws a message time as small, medium-weight, centred text whose default colour depends on
 * whether the message is outgoing.
 */
package com.fenlavel.features.room.conversation.timeline

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

/**
 * Defaults are evaluated during composition, so the color default can read resources and the
 * current context.
 */
@Composable
fun Timestamp(
    time: String,
    isOutgoing: Boolean,
    textAlpha: Float = 0.7f,
    color: Color =
        if (isOutgoing) {
            // Outgoing text uses a fixed colour resource and incoming text a theme attribute; both
            // are scaled by textAlpha, so the default 0.7 gives 70% opacity.
            colorResource(R.color.beeper_base_dark_200).copy(alpha = textAlpha)
        } else {
            ThemeUtils.getComposeColor(LocalContext.current, R.attr.vctr_content_primary)
                .copy(alpha = textAlpha)
        },
) {
    // Font size follows the density only, not the user's font scale.
    Text(
        text = time,
        color = color,
        fontSize = with(LocalDensity.current) { 10.dp.toSp() },
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}
