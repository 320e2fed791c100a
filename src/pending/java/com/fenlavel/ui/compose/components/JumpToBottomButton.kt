package com.fenlavel.ui.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fenlavel.chat.R
import el.d_2

/**
 * The icon is decorative: a null contentDescription keeps it out of accessibility output.
 */
val expandMoreIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_expand_more),
        contentDescription = null,
        tint = d_2.m(android.R.color.white),
    )
}

/**
 * This uses the same drawable and white tint as expandMoreIcon; editing one leaves the other
 * unchanged.
 */
val expandMoreIconSecondary: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_expand_more),
        contentDescription = null,
        tint = d_2.m(android.R.color.white),
    )
}
