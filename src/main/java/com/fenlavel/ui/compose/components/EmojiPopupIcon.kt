/*
 * Draws the composer's 22 dp emoji icon from the popup state. Because the state's value is read
 * during composition, the tint updates when that state changes. Only Visible gives the azure
 * colour. Hidden, or any other state, falls back to the theme's composer outline attribute, which
 * is resolved through the passed Context.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils
import app.chat.ui.EmojiPopupState

/**
 * Emoji toggle icon. The tint shows whether the popup is shown (Visible).
 */
@Composable
fun EmojiPopupIcon(context: Context, emojiPopupState: State<EmojiPopupState>) {
    // The content description is null, so accessibility services get no label for this icon.
    Icon(
        painterResource(id = R.drawable.ic_beeper_emoji_icon),
        null,
        tint = if (emojiPopupState.value is EmojiPopupState.Visible)
            colorResource(id = R.color.beeper_azure_500)
        else
            ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline),
        modifier = Modifier
            .size(22.dp)
            .padding(0.dp),
    )
}
