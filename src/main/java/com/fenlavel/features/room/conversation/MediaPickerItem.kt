/*
 * Draws a rounded tile: a Column that centers the caller's content on a background color read from
 * a theme attribute through ThemeUtils, with a small outer gap around it.
 */
package com.fenlavel.features.room.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import im.vector.app.features.themes.ThemeUtils

@Composable
fun MediaPickerItem(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val context = LocalContext.current
    // Modifier order matters here: padding comes first, so the 2 dp gap sits outside the clip and
    // background, and the 6 dp rounded clip trims the content as well as the fill.
    Column(
        modifier = modifier
            .padding(2.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = ThemeUtils.getComposeColor(
                    context,
                    com.fenlavel.chat.R.attr.beeper_conversation_background
                )
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}
