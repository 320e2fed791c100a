/*
 * Draws a 28 dp circular cancel icon, tinted from a colour resource, on a background colour taken
 * from the theme. The stored context is needed only to resolve that theme attribute while
 * composing.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

class SendModeCancelIcon(private val context: Context) {
    @Composable
    operator fun invoke() {
        val painter = painterResource(R.drawable.ic_beeper_cancel)
        val iconTint = colorResource(R.color.beeper_siren_400)
        // A null content description leaves the icon unlabelled for accessibility. The modifier
        // clips before painting the background and pads afterwards, so the glyph fits in 28 − 2×6
        // = 16 dp inside the circle.
        Icon(
            painter,
            null,
            Modifier.size(28.dp)
                .clip(CircleShape)
                .background(ThemeUtils.getComposeColor(context, R.attr.beeper_cancel_invite_background))
                .padding(6.dp),
            iconTint
        )
    }
}
