/*
 * Draws the gallery tile of the media picker as a 64 dp MediaPickerItem with a 1 dp rounded
 * border, a gallery icon and a "Gallery" label. A tap anywhere on the tile calls
 * onOpenGalleryClicked. The border and label colours come from theme attributes resolved through
 * the held Context, so they follow the theme. The icon uses a fixed azure colour resource.
 */
package com.fenlavel.features.room.conversation

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils

internal class MediaPickerGalleryCell(
    private val context: Context,
    private val onOpenGalleryClicked: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Modifier order matters: clickable comes after the border, so the bordered 64 dp box is
        // the tap target. The border shape has a 6 dp corner radius.
        MediaPickerItem(
            modifier = Modifier
                .height(64.dp)
                .then(
                    Modifier.border(
                        1.dp,
                        ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline_bg),
                        RoundedCornerShape(6.dp)
                    )
                )
                .clickable(onClick = onOpenGalleryClicked),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_attachment_gallery),
                contentDescription = null,
                tint = colorResource(R.color.beeper_azure_500)
            )
            Text(
                "Gallery",
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                modifier = Modifier.padding(top = 4.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
