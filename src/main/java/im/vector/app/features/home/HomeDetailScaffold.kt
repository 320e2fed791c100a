package im.vector.app.features.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import com.fenlavel.ui.compose.fragment.FragmentContainer
import kotlinx.coroutines.launch

/**
 * The home screen's drawer, with the inbox entry that leaves the selected chat network.
 */
@Composable
fun NavigationDrawer(
    drawerState: DrawerState,
    homeDetailFragment: HomeDetailFragment,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val selectedNetworkId = homeDetailFragment.chatNetworkBarViewModel.stateFlow.collectAsState().value.selectedNetworkId
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.home_inbox)) },
                    selected = selectedNetworkId.isNullOrEmpty(),
                    onClick = {
                        homeDetailFragment.openInbox()
                        scope.launch { drawerState.close() }
                    },
                )
            }
        },
        content = content,
    )
}

/**
 * The home screen's content: the chat network bar, unless dismissed, over the native SMS list.
 */
@Composable
fun HomeDetailScaffold(
    chatNetworkBarState: ChatNetworkBarViewModel.ViewState,
    nativeSmsListFragment: () -> Fragment,
    openInbox: () -> Unit,
    setDrawerOpen: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (chatNetworkBarState.isVisible) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { setDrawerOpen(true) }) {
                    Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.home_open_drawer))
                }
                TextButton(onClick = openInbox) {
                    Text(stringResource(R.string.home_inbox))
                }
            }
        }
        FragmentContainer(modifier = Modifier.weight(1f)) { containerId ->
            add(containerId, nativeSmsListFragment(), "FRAGMENT_TAG_NativeSmsList")
        }
    }
}
