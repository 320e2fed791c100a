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
}
