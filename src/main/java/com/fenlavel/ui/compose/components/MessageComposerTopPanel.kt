/*
 * Provides ready-made slot lambdas: a progress spinner for an AnimatedVisibility content slot, and
 * two label bodies whose RowScope receiver lets them fill the content slot of a Row-based
 * composable such as a button.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size

/**
 * Draws an indeterminate spinner, because no progress value is passed.
 */
val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator()
}

val deleteAllButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "DELETE ALL",
        color = colorResource(R.color.beeper_siren_500),
        fontSize = 10.sp,
    )
}

/**
 * The inner Row centers the 10 sp label and the 16 dp send icon vertically against each other,
 * whatever alignment the caller's row uses.
 */
val retryButtonContent: @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "RETRY",
            fontSize = 10.sp,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_send_message),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(16.dp),
        )
    }
}
