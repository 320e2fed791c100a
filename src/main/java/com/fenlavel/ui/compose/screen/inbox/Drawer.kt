package com.fenlavel.ui.compose.screen.inbox

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.chat.ui.ChatNetworkItem
import com.fenlavel.chat.R

/**
 * The inbox drawer's chat networks: one entry each, with its unread count, the one selected marked; and the switch that
 * pins the sidebar.
 */
@Composable
fun Drawer(
    networks: List<ChatNetworkItem>,
    unreadCounts: Map<String, Int>,
    isEnabled: Boolean,
    selectedNetworkId: String?,
    onNetworkSelect: (ChatNetworkItem) -> Unit,
    onPinnedChange: (Boolean) -> Unit,
) {
    networks.forEach { item ->
        NavigationDrawerItem(
            label = { Text(item.name) },
            icon = { Icon(painterResource(item.icon), contentDescription = null) },
            badge = unreadCounts[item.id]?.takeIf { it > 0 }?.let { count -> { Text(count.toString()) } },
            selected = item.id == selectedNetworkId,
            onClick = { onNetworkSelect(item) },
        )
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.home_pin_sidebar))
        Switch(checked = isEnabled, onCheckedChange = onPinnedChange)
    }
}
