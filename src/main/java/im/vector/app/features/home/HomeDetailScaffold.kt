/*
 * Composes the home screen's drawer and its main content for HomeDetailFragment, which both read
 * from and call back into. The selected network arrives as an id string in the chat network bar's
 * state. isSmsNetwork is the one test both composables use on that id, so the drawer's highlighted
 * entry and the page shown below the bar agree. Drawer taps go to the fragment's openInbox or
 * onSpaceSelected and then close the drawer. The content's buttons and options menu report through
 * the callbacks its caller passes in, by item id for the menu.
 */
package im.vector.app.features.home

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.fenlavel.ui.compose.components.SearchBarDropdownMenu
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
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.space.SpaceSummary
import com.airbnb.mvrx.Mavericks
import com.fenlavel.bridge.Bridge
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import com.fenlavel.ui.compose.components.RoomListFragment
import im.vector.app.features.home.room.list.RoomListParams
import com.fenlavel.ui.compose.fragment.FragmentContainer
import kotlinx.coroutines.launch

/** The pseudo-space of the phone's SMS network, whose page is the native SMS list. */
private const val SMS_NETWORK_ID = "!_beeper_androidsms"

/** Whether the selected network is the phone's SMS one, as the room list tells a network by its pseudo-space id. */
private fun isSmsNetwork(networkId: String?) = Bridge.fromName(networkId?.removePrefix("!_beeper_")) == Bridge.ANDROID_SMS

/**
 * The home screen's drawer, with the inbox entry that leaves the selected chat network, the SMS network's entry and the
 * space switcher.
 */
@Composable
fun NavigationDrawer(
    drawerState: DrawerState,
    homeDetailFragment: HomeDetailFragment,
    content: @Composable () -> Unit,
) {
    // The drawer-closing coroutines launched from clicks run in this scope, which is tied to the
    // composition and cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // Collecting the bar view model's state recomposes the drawer on each change, so the entries'
    // selected flags follow the fragment's current network choice.
    val chatNetworkBarState = homeDetailFragment.chatNetworkBarViewModel.stateFlow.collectAsState().value
    // A null or empty id means no network is chosen, and the inbox entry then shows as selected.
    val selectedNetworkId = chatNetworkBarState.selectedNetworkId
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // The fragment clears the network choice first; close() suspends for the drawer's
                // animation, hence the launch.
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.home_inbox)) },
                    selected = selectedNetworkId.isNullOrEmpty(),
                    onClick = {
                        homeDetailFragment.openInbox()
                        scope.launch { drawerState.close() }
                    },
                )
                // A tap selects the SMS pseudo-space by its fixed id. When the bar's state holds
                // that id, isSmsNetwork marks this entry selected and the content switches to the
                // SMS list.
                NavigationDrawerItem(
                    label = { Text(stringResource(Bridge.ANDROID_SMS.description)) },
                    selected = isSmsNetwork(selectedNetworkId),
                    onClick = {
                        homeDetailFragment.onSpaceSelected(SpaceSummary(SMS_NETWORK_ID))
                        scope.launch { drawerState.close() }
                    },
                )
                // The chat networks of the user's rooms, with their unread counts.
                HomeDetailDrawerContent(chatNetworkBarState, homeDetailFragment, scope, drawerState)()
                // The space switcher: the user's spaces and the "add space" row.
                AndroidView(factory = { context ->
                    RecyclerView(context).apply {
                        // Android saves a view's state only when the view has an id, so this id
                        // lets the list keep its state when the screen is recreated.
                        id = R.id.spaceListView
                        layoutManager = LinearLayoutManager(context)
                        // The factory runs once, so the adapter is set only when the view is first
                        // made. The list then shows whatever the fragment's space controller
                        // builds into it.
                        adapter = homeDetailFragment.spaceSummaryController.adapter
                    }
                })
            }
        },
        content = content,
    )
}

/**
 * The home screen's content: the chat network bar, unless dismissed, over the chat room list, or over the native SMS
 * list when the SMS network is selected.
 */
@Composable
fun HomeDetailScaffold(
    chatNetworkBarState: ChatNetworkBarViewModel.ViewState,
    nativeSmsListFragment: () -> Fragment,
    openInbox: () -> Unit,
    openRoomsFiltering: () -> Unit,
    setDrawerOpen: (Boolean) -> Unit,
    onOptionsItemSelected: (Int) -> Unit,
    devMode: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // When the bar is dismissed, this whole row goes, including the drawer button and the
        // options menu, and only the list below remains.
        if (chatNetworkBarState.isVisible) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The drawer's state is held by the caller, so opening it goes through the
                // callback.
                IconButton(onClick = { setDrawerOpen(true) }) {
                    Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.home_open_drawer))
                }
                TextButton(onClick = openInbox) {
                    Text(stringResource(R.string.home_inbox))
                }
                IconButton(onClick = openRoomsFiltering) {
                    Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.home_filter_rooms))
                }
                // The options menu: settings, support, bug report, sign-out.
                Box {
                    // The remembered flag survives recomposition but is local to this row, so it
                    // resets when the bar leaves composition.
                    var showDropdown by remember { mutableStateOf(false) }
                    IconButton(onClick = { showDropdown = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.home_options))
                    }
                    // Both callbacks close the menu. Only a selection also forwards the chosen
                    // item id, for example the settings item, to the caller.
                    SearchBarDropdownMenu(showDropdown, { showDropdown = false; onOptionsItemSelected(it) }, { showDropdown = false }, devMode)
                }
            }
        }
        // This is recomputed on each recomposition. Only a change of this Boolean, not a change
        // between two non-SMS ids, switches the page.
        val smsNetwork = isSmsNetwork(chatNetworkBarState.selectedNetworkId)
        // When the Boolean flips, key discards the child composition, so the previous fragment
        // container is disposed rather than reused for the other page.
        key(smsNetwork) {
            if (smsNetwork) {
                // weight(1f) gives the SMS list the height left below the bar row; a fresh
                // fragment from the supplier is added under a fixed tag.
                FragmentContainer(modifier = Modifier.weight(1f)) { containerId ->
                    add(containerId, nativeSmsListFragment(), "FRAGMENT_TAG_NativeSmsList")
                }
            } else {
                // The room list fragment is named in full because the imported composable of the
                // same simple name shadows it; it is added by class, with Mavericks arguments in
                // INBOX mode.
                RoomListFragment { transaction, containerId ->
                    transaction.add(containerId, im.vector.app.features.home.room.list.RoomListFragment::class.java,
                        Bundle().apply { putParcelable(Mavericks.KEY_ARG, RoomListParams(RoomListDisplayMode.INBOX)) }, "FRAGMENT_TAG_RoomList")
                }
            }
        }
    }
}
