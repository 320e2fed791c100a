package com.fenlavel.ui.compose.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Top-level so one lambda instance is shared wherever it is used.
 */
private val loadingText: @Composable () -> Unit = {
    Text("Loading...")
}
