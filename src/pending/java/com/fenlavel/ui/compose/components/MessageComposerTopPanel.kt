package com.fenlavel.ui.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import el.d_2
import androidx.compose.animation.AnimatedVisibilityScope
import x0.y_2
import z1.r_2
import androidx.compose.foundation.layout.size

val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    c_2.a()
}

/**
 * The text is a hard-coded English literal, not a string resource, so it is never localized.
 */
val deleteAllButtonLabel: @Composable y_2.() -> Unit = {
    Text(
        text = "DELETE ALL",
        color = d_2.m(R.color.beeper_siren_500),
        fontSize = d_2.y(10),
    )
}

val retryButtonContent: @Composable y_2.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "RETRY",
            fontSize = d_2.y(10),
        )
        // A null contentDescription leaves the adjacent RETRY text as the only thing announced for
        // this button.
        Icon(
            painter = painterResource(id = R.drawable.ic_send_message),
            contentDescription = null,
            tint = r_2.f,
            modifier = Modifier.size(16.dp),
        )
    }
}
