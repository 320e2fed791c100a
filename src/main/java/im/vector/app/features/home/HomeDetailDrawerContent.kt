/*
 * Renders the inbox Drawer from the single ViewState given at construction and routes its two
 * callbacks to the fragment. Selecting a network updates the view model selection and the
 * fragment's space right away, then closes the drawer in a coroutine on the given scope.
 */
package im.vector.app.features.home

import androidx.compose.runtime.Composable
import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import com.fenlavel.ui.compose.screen.inbox.Drawer
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.space.SpaceSummary

/**
 * Drawer listing the chat networks of [viewState].
 */
class HomeDetailDrawerContent(
    private val viewState: ChatNetworkBarViewModel.ViewState,
    private val fragment: HomeDetailFragment,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) {
    @Composable
    operator fun invoke() {
        Drawer(
            networks = viewState.networks,
            unreadCounts = viewState.unreadCounts,
            isEnabled = viewState.isEnabled,
            selectedNetworkId = viewState.selectedNetworkId,
            onNetworkSelect = { item ->
                fragment.chatNetworkBarViewModel.selectNetwork(item.id)
                fragment.onSpaceSelected(SpaceSummary(id = item.id))
                scope.launch { drawerState.close() }
            },
            onPinnedChange = { pinned ->
                scope.launch {
                    // The pin state is saved first in the same coroutine, so the drawer closes
                    // only after this call returns.
                    fragment.chatNetworkBarViewModel.sidebarPreferences.setSidebarPinned(pinned)
                    drawerState.close()
                }
            },
        )
    }
}
