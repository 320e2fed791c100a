/*
 * Draws a full-width, tappable row with a group-add icon and a fixed label. Tapping anywhere on it
 * calls the caller's onGroupModeClicked, and the row keeps no state of its own.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.GroupAdd
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CreateGroup(
    onGroupModeClicked: () -> Unit
) {
    // The click handler covers the whole 64 dp row, so taps on the icon, the label or empty space
    // all reach the same callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable { onGroupModeClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(start = 24.dp, end = 16.dp)
                .height(24.dp)
        ) {
            // The null content description marks the icon as decorative, leaving the label to
            // describe the row.
            Icon(Icons.Rounded.GroupAdd, contentDescription = null, tint = MaterialTheme.colors.primary)
        }

        // Weight 1f gives the label all width left after the padded icon box.
        Text(
            text = "Create group SMS chat",
            modifier = Modifier.weight(1f)
        )
    }
}
