/*
 * Lays out a full-width row with a warning icon and a label at the start, and Delete all and Retry
 * buttons pushed to the end. The composable holds no state. Each button only forwards its click to
 * the matching callback given by the caller. The context is used only to resolve the themed label
 * color through ThemeUtils. It is declared as an extension on AnimatedVisibilityScope, so callers
 * must be inside an AnimatedVisibility content block, though the body uses none of that scope's
 * members.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import im.vector.app.features.themes.ThemeUtils
import com.fenlavel.chat.R

/**
 * Show failed messages
 */
@Composable
internal fun AnimatedVisibilityScope.MessageFailedContent(
    context: Context,
    onDeleteAllClicked: () -> Unit,
    onRetrySendingClicked: () -> Unit,
) {
    // The outer row gets 16dp side insets and a 6dp top inset, with no bottom padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp)
    ) {
        // The icon and label group is centered vertically in the outer row, so it lines up with
        // the button group whatever that group's height.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
        ) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colors. A null
            // contentDescription marks the icon as decorative. The end padding applies inside the
            // 20dp size, so the image is drawn 16dp wide with a 4dp gap before the label.
            Icon(
                painter = painterResource(R.drawable.ic_warning_badge),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 4.dp),
                tint = Color.Unspecified,
            )
            // Ellipsis cuts the label short only when the row lacks width for both the label and
            // the buttons. The weighted Spacer gives up its space first.
            Text(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = "Messages failed to send",
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Pushes the action buttons to the end of the row
        Spacer(modifier = Modifier.weight(1f))
        // The buttons share their own row, so they stay together with a fixed 8dp gap.
        Row(modifier = Modifier.align(Alignment.CenterVertically)) {
            // A transparent background and a 1dp beeper_siren_500 border make Delete all an
            // outline button. Its 5dp content padding is smaller than Retry's 8dp.
            OutlinedButton(
                onClick = { onDeleteAllClicked() },
                modifier = Modifier.padding(0.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = colorResource(android.R.color.transparent)
                ),
                border = BorderStroke(1.dp, colorResource(R.color.beeper_siren_500)),
                contentPadding = PaddingValues(5.dp)
            ) {
                Text(text = "Delete all")
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Retry keeps the default filled button colors, unlike the outlined Delete all beside
            // it.
            Button(
                onClick = { onRetrySendingClicked() },
                modifier = Modifier.padding(0.dp),
                contentPadding = PaddingValues(8.dp)
            ) {
                Text(text = "Retry")
            }
        }
    }
}
