package im.vector.app.features.home

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationDrawerKt
import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import i1.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the closed drawer when the view state is empty, otherwise opens the inbox.
 */
class HomeDetailNetworkBarClick(
    private val viewState: ChatNetworkBarViewModel.ViewState,
    private val scope: CoroutineScope,
    private val fragment: HomeDetailFragment,
    private val drawerState: d_2,
) : () -> Unit {
    override fun invoke() {
        // This is the reverse of the drawer click: an empty view state goes to the drawer, and any
        // other goes to the inbox.
        if (viewState.isEmpty()) {
            scope.launch {
                // Outside the Closed value the drawer is left as it is.
                if (drawerState.a.b() == DrawerValue.Closed) {
                    drawerState.a.animateTo(DrawerValue.Open, NavigationDrawerKt.c)
                }
            }
        } else {
            fragment.openInbox()
        }
    }
}
