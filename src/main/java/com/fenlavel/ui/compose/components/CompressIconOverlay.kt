/*
 * Draws a small white compress icon centred inside the caller's Box, for use as an overlay on
 * other content while it runs in an AnimatedVisibilityScope.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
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
private fun AnimatedVisibilityScope.CompressIconOverlay(boxScope: BoxScope) {
    Box(
        modifier = with(boxScope) {
            Modifier
                .size(20.dp)
                .padding(4.dp)
                .align(Alignment.Center)
        }
    ) {
        Icon(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.outline_compress_white_24),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
