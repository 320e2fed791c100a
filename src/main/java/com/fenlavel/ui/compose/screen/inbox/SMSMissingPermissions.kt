/*
 * Shows a centered prompt asking the user to make this app the default SMS app, with a logo, a
 * description and one button. The button only calls onClick, so any permission or role request
 * lives with the caller. SMSInboxScreen passes its requestPermissions here for the Empty inbox
 * state.
 */
package com.fenlavel.ui.compose.screen.inbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import im.vector.app.features.themes.themeBackgroundColor
import com.fenlavel.chat.R

@Composable
fun SMSMissingPermissions(onClick: () -> Unit) {
    // Paints the theme background itself and fills all available space. Padding is applied after
    // the background, so the colour reaches the edges while the content stays 16dp inside.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(themeBackgroundColor(LocalContext.current.theme)))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.riot_splash_beeper),
            modifier = Modifier.size(192.dp),
            contentDescription = "Beeper",
        )
        Text(
            text = stringResource(R.string.set_default_sms_app_description),
            modifier = Modifier.padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
        )
        // No state is kept here, so every tap calls onClick again.
        Button(onClick = onClick) {
            Text(stringResource(R.string.set_default_sms_app))
        }
    }
}
