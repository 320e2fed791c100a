package com.fenlavel.ui.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Colours of the app's compose screens beyond the Material palette. */
object AppColors {
    /** The theme's accent, for actions and highlighted icons. */
    @Composable
    fun accent(): Color = MaterialTheme.colors.primary

    /** A state that went well, such as a connected bridge. */
    @Composable
    fun positive(): Color = Color(0xFF2E7D32)

    /** The colour of the Android SMS network's icon. */
    val androidNetwork = Color(0xFF3DDC84)

    /** The backgrounds of a reply's quote in the user's own messages and in others', on a light and a dark theme. */
    val outgoingReplyLight = Color(0x33FFFFFF)
    val outgoingReplyDark = Color(0x33000000)
    val incomingReplyLight = Color(0x1A000000)
    val incomingReplyDark = Color(0x1AFFFFFF)
}
