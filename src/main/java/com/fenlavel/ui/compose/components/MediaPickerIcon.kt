/*
 * Draws the 24dp gallery icon for the composer's media picker control, tinted azure when the
 * picker is selected.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

@Composable
private fun MediaPickerIcon(
    isMediaPickerSelected: Boolean,
    context: Context,
) {
    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(R.drawable.ic_attachment_gallery),
        contentDescription = null,
        tint =
            if (isMediaPickerSelected) {
                colorResource(R.color.beeper_azure_500)
            } else {
                // When not selected, the tint is read from the theme's beeper_composer_outline
                // attribute through ThemeUtils, so it matches the other unselected composer icons
                // such as the add-attachment one.
                Color(ThemeUtils.getColor(context, R.attr.beeper_composer_outline))
            },
    )
}
