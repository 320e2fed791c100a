package im.vector.app.features.home

import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the drawer when it is open, otherwise opens the inbox unless the view state is empty.
 */
class HomeDetailDrawerClick(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val viewState: ChatNetworkBarViewModel.ViewState,
    private val fragment: HomeDetailFragment,
) : () -> Unit {
    override fun invoke() {
        // Drawer state wins: when the drawer is open, this click never opens the inbox, even if the view
        // state has entries.
        if (drawerState.isOpen) {
            scope.launch { drawerState.close() }
        } else if (!viewState.isEmpty()) {
            // When the view state is empty and the drawer is closed, the click does nothing.
            fragment.openInbox()
        }
    }
}
