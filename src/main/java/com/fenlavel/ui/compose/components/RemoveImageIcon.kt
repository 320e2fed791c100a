/*
 * Draws a 16dp white remove badge in the top-end corner of the caller's Box, for example over an
 * attached image.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import com.fenlavel.chat.R

@Composable
private fun BoxScope.RemoveImageIcon() {
    // Needs the BoxScope receiver for align; the badge is not clickable by itself and has no
    // content description, so any remove action must come from its parent.
    Icon(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .size(16.dp),
        tint = Color.White,
        painter = painterResource(id = R.drawable.ic_remove_image),
        contentDescription = null,
    )
}
