package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R

/**
 * Same body as mediaMessageSendFailure. Each is a separate value, so editing one leaves the other
 * unchanged.
 */
val textMessageSendFailure: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(text = stringResource(R.string.message_send_failure), color = colorResource(R.color.beeper_siren_500))
    Spacer(modifier = Modifier.padding(bottom = 8.dp))
}

/**
 * Identical to textMessageSendFailure today, but kept separate so either can change alone.
 */
val secondaryTextMessageSendFailure: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(text = stringResource(R.string.message_send_failure), color = colorResource(R.color.beeper_siren_500))
    Spacer(modifier = Modifier.padding(bottom = 8.dp))
}
