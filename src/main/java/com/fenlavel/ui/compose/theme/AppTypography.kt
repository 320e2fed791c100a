package com.fenlavel.ui.compose.theme

import androidx.compose.material.Typography

/**
 * The text styles of the Compose screens: Material's.
 */
object AppTypography {
    val typography = Typography()
}
