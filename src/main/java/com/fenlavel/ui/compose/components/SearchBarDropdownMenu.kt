/*
 * Builds a dropdown menu whose items report each choice to the caller as a menu resource id
 * instead of acting on it here; the item labels are separate RowScope lambdas passed as item
 * content.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.fenlavel.chat.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem

val settingsMenuItemLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.settings))
}

val supportMenuItemLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.support))
}

val sendBugReportMenuItemLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.send_bug_report))
}

val logoutMenuItemLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.logout))
}

val initSyncMenuItemLabel: @Composable RowScope.() -> Unit = {
    Text("Do an init sync")
}

/**
 * Visibility depends only on showDropdown. No item calls dismiss, so closing the menu after a
 * selection is up to the caller, while taps outside the menu go through dismiss.
 */
@Composable
fun SearchBarDropdownMenu(
    showDropdown: Boolean,
    onClick: (Int) -> Unit,
    dismiss: () -> Unit,
    devMode: Boolean,
) = DropdownMenu(expanded = showDropdown, onDismissRequest = dismiss) {
    DropdownMenuItem(
        onClick = { onClick(R.id.menu_home_setting) },
        content = settingsMenuItemLabel,
    )
    DropdownMenuItem(
        onClick = { onClick(R.id.menu_home_support) },
        content = supportMenuItemLabel,
    )
    DropdownMenuItem(
        onClick = { onClick(R.id.menu_home_report_bug) },
        content = sendBugReportMenuItemLabel,
    )
    DropdownMenuItem(
        onClick = { onClick(R.id.menu_home_sign_out) },
        content = logoutMenuItemLabel,
    )
    // The init-sync entry, with its hard-coded label, is appended last and only when devMode is
    // true, so otherwise the menu has four items.
    if (devMode) {
        DropdownMenuItem(
            onClick = { onClick(R.id.menu_home_init_sync_optimized) },
            content = initSyncMenuItemLabel,
        )
    }
}
