package im.vector.app.features.home

import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import i1.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the drawer when it is open, otherwise opens the inbox unless the view state is empty.
 */
class HomeDetailDrawerClick(
    private val drawerState: d_2,
    private val scope: CoroutineScope,
    private val viewState: ChatNetworkBarViewModel.ViewState,
    private val fragment: HomeDetailFragment,
) : () -> Unit {
    override fun invoke() {
        // Drawer state wins: when b() holds, this click never opens the inbox, even if the view
        // state has entries.
        if (drawerState.b()) {
            scope.launch { drawerState.a() }
        } else if (!viewState.isEmpty()) {
            // When the view state is empty and b() is false, the click does nothing.
            fragment.openInbox()
        }
    }
}
