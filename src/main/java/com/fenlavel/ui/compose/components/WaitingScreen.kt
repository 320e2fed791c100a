/*
 * Shows a full-screen wait state: an opaque backdrop in the theme color, with the splash image, a
 * progress bar and a message centered on it. An optional help button sits in the bottom-end
 * corner. The bar shows a fixed level when a percentage is given and animates on its own
 * otherwise.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.fenlavel.chat.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import im.vector.app.features.themes.themeBackgroundColor

val helpButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.preference_help))
}

/**
 * progress is read as a percentage; a null onHelpClicked removes the help button entirely.
 */
@Composable
fun WaitingScreen(text: String, progress: Int? = null, onHelpClicked: (() -> Unit)? = null) {
    val context = LocalContext.current
    val theme = context.theme
    // The disabled clickable never runs its onClick. The background color is copied with alpha
    // 1.0, so even a translucent theme color fully covers whatever lies behind the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                enabled = false,
                onClick = {},
            )
            .background(
                Color(themeBackgroundColor(theme)).copy(alpha = 1.0f)
            ),
    ) {
        // The help button is placed first in the Box, so the centered column is drawn above it
        // wherever the two overlap.
        if (onHelpClicked != null) {
            Button(
                onClick = onHelpClicked,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                content = helpButtonLabel,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.riot_splash_beeper),
                contentDescription = "Beeper",
            )
            // A percentage becomes the 0..1 fraction the indicator takes, so 45 gives 0.45; with
            // null, the indicator animates without a set value.
            if (progress != null) {
                LinearProgressIndicator(
                    progress = progress.toFloat() / 100.0f,
                    modifier = Modifier.width(120.dp),
                    color = MaterialTheme.colors.primary,
                )
            } else {
                LinearProgressIndicator(
                    modifier = Modifier.width(120.dp),
                    color = MaterialTheme.colors.primary,
                )
            }
            // The message is centered and given 16 dp above and below, which keeps it apart from
            // the progress bar and the column's edge.
            Text(
                text = text,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(vertical = 16.dp),
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
            )
        }
    }
}
