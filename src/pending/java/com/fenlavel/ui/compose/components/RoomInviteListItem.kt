package com.fenlavel.ui.compose.components

import androidx.compose.foundation.layout.c_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import u1.a_2
import x0.d_2

/**
 * The plus icon is decorative, with no contentDescription, and its tint comes from the bronze
 * color resource.
 */
val roomInvitePlusIcon: @Composable d_2.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_beeper_plus),
        modifier = f(c_2.h(Modifier, 12.dp), a_2.a_3.e),
        contentDescription = null,
        tint = el.d_2.m(R.color.beeper_bronze_500),
    )
}
