/*
 * Holds two composable lambdas that both draw the ic_expand_more drawable, tinted with the
 * platform white color and with no content description, for use as an icon slot.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fenlavel.chat.R
import androidx.compose.ui.res.colorResource

val expandMoreIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_expand_more),
        contentDescription = null,
        tint = colorResource(android.R.color.white),
    )
}

val expandMoreIconSecondary: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_expand_more),
        contentDescription = null,
        tint = colorResource(android.R.color.white),
    )
}
