/*
 * Holds two app-bar contents as composable values: a filled back-arrow icon with no content
 * description, and a fixed "Next" label that runs in RowScope, so it fits row-scoped slots.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

val NewChatIconLambda: @Composable () -> Unit = {
    Icon(rememberVectorPainter(Icons.Filled.ArrowBack), contentDescription = null)
}

val NewChatNextButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Next")
}
