/*
 * Holds a lazy-list item content that fills the available space with the list background colour
 * and centres a spinner on it, showing no other content.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shared.MaterialColors
import androidx.compose.foundation.background

val ContactFilteredListLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialColors.listBackground()),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins indefinitely until the caller stops
        // emitting this item.
        CircularProgressIndicator()
    }
}
