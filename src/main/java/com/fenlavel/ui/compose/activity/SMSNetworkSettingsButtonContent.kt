/*
 * Draws a settings button's label as 16sp text, for use as the button's row content.
 */
package com.fenlavel.ui.compose.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

private class SMSNetworkSettingsButtonContent(
    private val text: String
) {
    @Composable
    operator fun invoke(outlinedButton: RowScope) {
        // Only the text and font size are set here, so all other styling comes from the defaults.
        Text(
            text = text,
            fontSize = 16.sp
        )
    }
}
