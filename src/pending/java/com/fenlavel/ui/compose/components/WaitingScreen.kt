package com.fenlavel.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.fenlavel.chat.R
import vb.f_2
import x0.y_2

/**
 * The label takes a string resource id rather than literal text.
 */
val helpButtonLabel: @Composable y_2.() -> Unit = {
    Text(f_2.v1(R.string.preference_help))
}
