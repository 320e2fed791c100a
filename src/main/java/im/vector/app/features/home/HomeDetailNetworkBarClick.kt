/*
 * Handles a network bar click: an empty view state opens the drawer, and any other state opens the
 * inbox through the fragment.
 */
package im.vector.app.features.home

import androidx.compose.material3.DrawerValue
import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the closed drawer when the view state is empty, otherwise opens the inbox.
 */
class HomeDetailNetworkBarClick(
    private val viewState: ChatNetworkBarViewModel.ViewState,
    private val scope: CoroutineScope,
    private val fragment: HomeDetailFragment,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        if (viewState.isEmpty()) {
            scope.launch {
                // Checked inside the coroutine, so a drawer that is already open is left as it is
                // and open() is not called again.
                if (drawerState.currentValue == DrawerValue.Closed) {
                    drawerState.open()
                }
            }
        } else {
            fragment.openInbox()
        }
    }
}
