/*
 * Content lambda for an AnimatedVisibility scope. It shows the send-failure message in the siren
 * colour above an 8dp spacer, both inside their own Column.
 */
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R

val mediaMessageSendFailure: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        Text(text = stringResource(R.string.message_send_failure), color = colorResource(R.color.beeper_siren_500))
        // The Spacer has no content, so the bottom padding alone gives it 8dp of height.
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}
