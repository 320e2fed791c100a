/*
 * Provides two icon lambdas, one for a network side menu and one for settings. Both have no
 * content description and are tinted with the current MaterialTheme secondaryVariant color, so
 * they follow whichever theme is in effect.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fenlavel.chat.R

val networkSideMenuIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_network_side_menu),
        contentDescription = null,
        tint = MaterialTheme.colors.secondaryVariant,
    )
}

val settingsIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_beeper_settings),
        contentDescription = null,
        tint = MaterialTheme.colors.secondaryVariant,
    )
}
