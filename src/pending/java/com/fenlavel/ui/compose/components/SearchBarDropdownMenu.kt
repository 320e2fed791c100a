package com.fenlavel.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.fenlavel.chat.R
import vb.f_2
import x0.y_2

val settingsMenuItemLabel: @Composable y_2.() -> Unit = {
    Text(f_2.v1(R.string.settings))
}

val supportMenuItemLabel: @Composable y_2.() -> Unit = {
    Text(f_2.v1(R.string.support))
}

val sendBugReportMenuItemLabel: @Composable y_2.() -> Unit = {
    Text(f_2.v1(R.string.send_bug_report))
}

val logoutMenuItemLabel: @Composable y_2.() -> Unit = {
    Text(f_2.v1(R.string.logout))
}

/**
 * Only this label is a literal instead of a string resource id, so it stays English in every
 * locale.
 */
val initSyncMenuItemLabel: @Composable y_2.() -> Unit = {
    Text("Do an init sync")
}
