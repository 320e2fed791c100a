/*
 * Draws the composer's 28 dp voice icon, tinted with the theme's composer outline colour resolved
 * from the passed Context.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

@Composable
fun VoiceIcon(context: Context) {
    // The content description is null, so the icon has no accessibility label. The zero padding
    // leaves its size unchanged.
    Icon(
        painterResource(id = R.drawable.ic_voice),
        null,
        tint = ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline),
        modifier = Modifier
            .size(28.dp)
            .padding(0.dp),
    )
}
